package games

/** A match's ticketing: where its buttons open ([urlTarget]) and the ticket buttons. */
data class GamesFilter(
    val urlTarget: String,
    val buttons: List<GameSlot>
)

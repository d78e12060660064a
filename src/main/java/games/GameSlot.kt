package games

/** A ticket button of a game: its label ([name]) and the page it opens. */
data class GameSlot(
    val url: String,
    val name: String
)

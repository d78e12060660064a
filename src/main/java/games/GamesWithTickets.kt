package games

/** A game with tickets on sale and its ticket buttons. */
data class GamesWithTickets(
    val games: GamesItem,
    val ticketing: GamesFilter
)

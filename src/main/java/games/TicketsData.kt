package games

/** The games of a team that have tickets on sale ([total] as the server counts them). */
data class TicketsData(
    val total: Int,
    val data: List<GamesWithTickets>
)

/*
 * Pairs a reported total with the list of players it loaded.
 */
package app.football.squad

data class Squad(
    val total: Int,
    val data: List<Player>,
)

/*
 * Describes one gameweek by its names and week number, along with its round.
 */
package app.teamstats

data class Gameweek(
    val id: String,
    val name: String,
    val shortName: String,
    val week: Int,
    val round: GameWeekRound
)

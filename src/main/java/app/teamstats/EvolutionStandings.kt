/*
 * Holds a team's table position and points for one gameweek.
 */
package app.teamstats

data class EvolutionStandings(
    val gameweek: Gameweek,
    val position: Int,
    val points: Float
)

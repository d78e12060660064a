/*
 * Optional string fields for round, group, position and points.
 */
package app.teams.stats

data class TeamStatsInfo(
    val round: String? = null,
    val group: String? =null,
    val position: String? = null,
    val points: String? = null
)

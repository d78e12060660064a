/*
 * Carries team images, per-team and combined match stats keyed by category then stat name, and
 * player leaders.
 */
package app.rugby.stats

data class RugbyMatchStatsMap(
  val homeImage: String,
  val awayImage: String,
  val homeMatchTeamSpecificStats: Map<String, Map<String, Float>>?,
  val awayMatchTeamSpecificStats: Map<String, Map<String, Float>>?,
  val combinedMatchTeamStats: Map<String, Map<String, Pair<Float, Float>>>?,
  val playerStatsModel: RugbyPlayersStatsModel,
)

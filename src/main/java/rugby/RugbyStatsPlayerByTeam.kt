/*
 * Pairs home and away stat items; either side may be null.
 */
package rugby

data class RugbyStatsPlayerByTeam(
	val homeTeam: RugbyStatItem?,
	val awayTeam: RugbyStatItem?
)

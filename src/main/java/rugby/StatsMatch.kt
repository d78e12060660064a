package rugby

/**
 * The stats of one rugby match, per team. An entry with no player holds the team's totals; the
 * others hold one player's stats each.
 */
data class StatsMatch(
    val homeStats: List<RugbyStatsItemMatch>?,
    val awayStats: List<RugbyStatsItemMatch>?
)

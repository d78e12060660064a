package app.domain.tabs

/**
 * Items carry no side field; which list holds them is the only marker of home or away.
 */
data class StatsMatch(
    val homeTeam: List<StatsItemMatch>,
    val awayTeam: List<StatsItemMatch>,
) {
    /** The home side's entries, the team's own first when the server sends one. */
    val homeStats: List<StatsItemMatch?> get() = homeTeam

    val awayStats: List<StatsItemMatch?> get() = awayTeam
}

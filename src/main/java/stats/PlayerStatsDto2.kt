package stats

import app.navigation.ComparatorNavigation

/** A team's accumulated stats in one competition; [stats] is the stats map the server sends. */
data class PlayerStatsDto2(
    val id: String,
    val competition: ComparatorNavigation,
    val stats: Any
)

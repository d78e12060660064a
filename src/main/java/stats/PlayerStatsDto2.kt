package stats

import app.content.model.SelectorOption
import app.navigation.ComparatorNavigation
import peltarel.navigation

/** A team's accumulated stats in one competition; [stats] is the stats map the server sends. */
data class PlayerStatsDto2(
    val id: String,
    val competition: ComparatorNavigation,
    val stats: Any
) {
    /** The competition as a selector shows it (its id and label), as the stats summary looks it up. */
    val navigation: SelectorOption get() = competition.navigation
}

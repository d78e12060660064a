/*
 * Groups an id, a ComparatorNavigation and stats of any type.
 */
package stats.model

import app.navigation.ComparatorNavigation

data class StatsCompetition(
    val id: String,
    val competition: ComparatorNavigation,
    val stats: Any
)

/*
 * Holds a stored total beside a list of items; nothing ties it to data.size.
 */
package app.domain.tabs

data class AccumulatedStatsInfo(
    val total: Int,
    val data: List<AccumulatedStatItem>,
)

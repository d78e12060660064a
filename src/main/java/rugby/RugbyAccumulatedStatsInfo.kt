/*
 * Wraps stat items with a separate total, which nothing here ties to data.size.
 */
package rugby

data class RugbyAccumulatedStatsInfo(
    val total: Int,
    val data: List<RugbyAccumulatedStatItem>
)

/*
 * Pairs a statistic value with the rank position it holds.
 */
package topplayers

data class Top10Ranking(
    val value: Int,
    val ranking: Int
)

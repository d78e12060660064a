/*
 * Counts of games won, drawn and lost.
 */
package app.teamstats

data class StreakStats(
    val won: Int,
    val drawn: Int,
    val lost: Int
)

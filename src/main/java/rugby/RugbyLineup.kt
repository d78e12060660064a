/*
 * Pairs the home and away lineup entries with a player display type.
 */
package rugby

data class RugbyLineup (
    val homeTeam: List<RugbyLineupItem>,
    val awayTeam: List<RugbyLineupItem>,
    val playerDisplayType: String
)

/*
 * Ties a nullable player to untyped nullable stats that callers must cast.
 */
package rugby

import rugby.RugbyLineupPlayer as RugbyPlayer

data class RugbyStatsItemMatch(
    val id: String,
    val player: RugbyPlayer?,
    val stats: Any?
)

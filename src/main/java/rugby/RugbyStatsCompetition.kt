/*
 * Ties a competition to stats typed as Any, which callers must cast.
 */
package rugby

data class RugbyStatsCompetition(
    val id: String,
    val competition: RugbyCompetition,
    val stats: Any
)

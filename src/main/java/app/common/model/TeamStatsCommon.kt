/*
 * Links a statistics entry to its competition; stats stays untyped.
 */
package app.common.model

data class TeamStatsCommon(val id: String, val competition: CompetitionCommon, val stats: Any)

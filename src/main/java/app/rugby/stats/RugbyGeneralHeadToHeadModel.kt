/*
 * Bundles head-to-head data, each team's recent games and season stats; every part defaults to
 * null when absent.
 */
package app.rugby.stats

import rugby.RugbyGamesItem
import rugby.RugbyH2HMatch

data class RugbyGeneralHeadToHeadModel(
    val h2hAndRecentMeetingsModuleData: RugbyH2HMatch? = null,
    val homeTeamTrendModuleData: List<RugbyGamesItem>? = null,
    val awayTeamTrendModuleData: List<RugbyGamesItem>? = null,
    val seasonStatsModuleData: RugbyTeamsSeasonStatsModel? = null
)

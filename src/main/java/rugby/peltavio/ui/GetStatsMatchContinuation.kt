/*
 * Fetches match stats for itemId and publishes them to lineups, or null on failure. Each side's
 * team totals come from a first entry without a player, are converted to nested float maps and
 * merged into combined stats, while entries with a player feed the player stats model.
 */
package rugby.peltavio.ui

import app.async.Async as Result
import app.content.mergeNestedMaps
import app.content.toNestedFloatMap
import app.content.withZeros
import app.rugby.stats.RugbyPlayersStatsModel
import app.rugby.stats.RugbyMatchStatsMap

suspend fun RugbyPeltaVioLayoutViewModel.getStatsMatch() {
    when (val result = rugbyStatsMatchUseCase(itemId)) {
        is Result.Success -> {
            val statsMatch = result.value
            // Team totals are taken from the first entry when it is not tied to a player
            val rawHome = if (statsMatch.homeStats?.isNotEmpty() == true && statsMatch.homeStats?.get(0)?.player == null)
                statsMatch.homeStats?.getOrNull(0)?.stats
            else null
            val rawAway = if (statsMatch.awayStats?.isNotEmpty() == true && statsMatch.awayStats?.get(0)?.player == null)
                statsMatch.awayStats?.getOrNull(0)?.stats
            else null
            // Sides without a player-less first entry, including empty or null lists, reach here
            // as null.
            val home = rawHome.toNestedFloatMap()
            val away = rawAway.toNestedFloatMap()
            val stats = home.mergeNestedMaps(away)
            // Missing match or team logos fall back to empty strings.
            lineups.value = RugbyMatchStatsMap(
                homeImage = getMatch()?.homeTeam?.getLogoUrl() ?: "",
                awayImage = getMatch()?.awayTeam?.getLogoUrl() ?: "",
                homeMatchTeamSpecificStats = home?.withZeros(),
                awayMatchTeamSpecificStats = away?.withZeros(),
                combinedMatchTeamStats = stats,
                playerStatsModel = RugbyPlayersStatsModel(
                    statsMatch.homeStats?.filter { it.player != null },
                    statsMatch.awayStats?.filter { it.player != null }
                )
            )
        }
        is Result.Failure -> lineups.value = null
    }
}

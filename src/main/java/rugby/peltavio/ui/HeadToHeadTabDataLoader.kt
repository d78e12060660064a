/*
 * Fetches four sets of head-to-head tab data at the same time through the view model and publishes
 * them together as one RugbyGeneralHeadToHeadModel in viewModel.comments. The load extension runs
 * in a scope the caller supplies, so the async children belong to that scope. All four results are
 * awaited before the model is built, and an Exception caught here sets comments to null.
 */
package rugby.peltavio.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import rugby.RugbyMatch

class HeadToHeadTabDataLoader(
    val viewModel: RugbyPeltaVioLayoutViewModel,
    val matchLayout: RugbyMatch
) {

    suspend fun CoroutineScope.load() {
        try {
            val deferredH2H = async { viewModel.loadH2HMatch(matchLayout) }
            val deferredHomeTeamLastSix = async {
                viewModel.loadTeamGames(matchLayout.homeTeam?.id ?: "")
            }
            val deferredAwayTeamLastSix = async {
                viewModel.loadTeamGames(matchLayout.awayTeam?.id ?: "")
            }
            val deferredLoadTeamStats = async {
                viewModel.loadTeamStats(matchLayout)
            }

            // All four requests were started before this first await, so the total wait is about
            // that of the slowest request, not their sum.
            val h2h = deferredH2H.await()
            val homeTeamLastSix = deferredHomeTeamLastSix.await()
            val awayTeamLastSix = deferredAwayTeamLastSix.await()
            val stats = deferredLoadTeamStats.await()

            viewModel.comments.value = RugbyGeneralHeadToHeadModel(
                h2hAndRecentMeetingsModuleData = h2h,
                homeTeamTrendModuleData = homeTeamLastSix?.data,
                awayTeamTrendModuleData = awayTeamLastSix?.data,
                seasonStatsModuleData = stats
            )
        } catch (e: Exception) {
            // Clear the head-to-head data when any request fails
            viewModel.comments.value = null
        }
    }
}

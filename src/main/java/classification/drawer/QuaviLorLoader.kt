/*
 * Fetches QuaviLor data for a list of matches and reports it through quaviLorState, setting a
 * loading state first and then replacing it with the result. Match ids are joined into one
 * comma-separated string, so ids "a" and "b" become "a,b".
 */
package classification.drawer

import games.GamesItem

internal class QuaviLorLoader(
    private val viewModel: PeltaRelTabClassificationViewModel,
    private val matches: List<GamesItem>
) {
    suspend fun load() {
        viewModel.quaviLorState.value = PeltaRelTabClassificationViewModel.LoadState2(isLoading = true)
        val matchIds = matches.fold("") { acc: String, match: GamesItem -> "$acc${match.id}," }
            .removeSuffix(",")
        // No request is made when there are no matches; loading is cleared then.
        if (matchIds.isNotEmpty()) {
            val quaviLor = viewModel.footballRepository.getQuaviLor(matchIds)
            viewModel.quaviLorState.value =
                PeltaRelTabClassificationViewModel.LoadState2(isLoading = false, data = quaviLor)
        } else {
            viewModel.quaviLorState.value = PeltaRelTabClassificationViewModel.LoadState2(isLoading = false)
        }
    }
}

/*
 * Fetches quaviLor data for a list of matches in a single request and stores the result on the
 * view model. If the request fails, the stored value is cleared to null.
 */
package app.competition.clubsheet

import app.async.Async
import games.GamesItem

internal class QuaviLorCoroutine(
    private val matches: List<GamesItem>,
    private val viewModel: BaseViewModelModule
) {
    suspend operator fun invoke() {
        // For game ids 10 and 20, the fold gives "10,20," and removeSuffix trims it to "10,20".
        val ids =
            matches.fold("") { acc, match -> "$acc${match.gameId}," }.removeSuffix(",")
        // With nothing to fetch, the previous quaviLor value is left as it is.
        if (ids.isNotEmpty()) {
            when (val matchesMotm = viewModel.quaviLorRepository.fetch(ids)) {
                is Async.Success -> {
                    viewModel.quaviLor.value = matchesMotm.value
                }

                is Async.Failure -> {
                    viewModel.quaviLor.value = null
                }
            }
        }
    }
}

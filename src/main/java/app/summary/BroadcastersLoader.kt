/*
 * Fetches one match's broadcasters through the view model's use case and stores them under the
 * match id; a failure leaves the map unchanged.
 */
package app.summary

import app.domain.match.MatchDetail
import app.async.Async as Result

class BroadcastersLoader(
    private val match: MatchDetail,
    private val viewModel: SummaryViewModel
) {
    suspend fun load() {
        when (val broadcasters = viewModel.getBroadcastersUseCase(match.id)) {
            is Result.Success -> viewModel.broadcasters[match.id] = broadcasters.value
            is Result.Failure -> {}
        }
    }
}

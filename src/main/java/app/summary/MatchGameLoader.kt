/*
 * Puts one referee entry per match into the view model's matchGames map, keyed by match id, using
 * referees already on the match before fetching.
 */
package app.summary

import app.domain.match.MatchDetail
import app.async.Async as Result

class MatchGameLoader(
    private val match: MatchDetail,
    private val viewModel: SummaryViewModel
) {
    suspend fun load() {
        if (match.referees.isNotEmpty()) {
            viewModel.matchGames[match.id] = match.referees.first()
            return
        }

        // Only reached when the match carries no referees; a failed fetch writes nothing.
        when (val matchDetail = viewModel.getMatchUseCase(matchId = match.id)) {
            is Result.Success -> {
                viewModel.matchGames[matchDetail.value.id] = matchDetail.value.referees.first()
            }

            is Result.Failure -> { }
        }
    }
}

/*
 * Fetches the games before and after a given game and publishes them into the view model's
 * next/previous state, which is set to loading first. On success the state gets the result. On
 * failure loading is cleared and the error is set, while the next/previous state keeps its loading
 * value.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.async.Async

class GetGamesNextPreviousContinuation(
    private val viewModel: RugbyTeamDetailViewModel,
    private val competitionId: String,
    private val gameId: String,
) {
    public suspend fun invoke() {
        viewModel.gamesNextPreviousUiState.value = RugbyTeamDetailViewModel.UiGamesNextPreviousState(true)
        val result = viewModel.getRugbyGamesNextPreviousUseCase(competitionId, gameId)
        when (result) {
            is Async.Success -> {
                result.data.let { mTeamNextPrevious ->
                    if (mTeamNextPrevious.previousGame?.gameweek?.round?.type == "cup") {
                        // Only a previous game in a round of type "cup" updates branding; any
                        // other case leaves the earlier branding value as it was.
                        viewModel.brandingState.value = mTeamNextPrevious.previousGame?.gameweek?.round?.name
                    }
                }

                viewModel.gamesNextPreviousUiState.value =
                    RugbyTeamDetailViewModel.UiGamesNextPreviousState(
                        false,
                        result,
                    )
            }

            is Async.Failure -> {
                result.error
                viewModel.setLoading(false)
                viewModel.setError(true)
            }
        }
    }
}

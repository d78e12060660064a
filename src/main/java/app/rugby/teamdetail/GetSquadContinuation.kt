/*
 * Fetches the team's squad and, on success, replaces the view model's squad tab state with the
 * whole result. On failure it clears loading and sets the error state, leaving the squad state as
 * it was.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.async.Async

class GetSquadContinuation(
    private val viewModel: RugbyTeamDetailViewModel,
    private val teamId: String
) {
    public suspend fun invoke() {
        val result = viewModel.getSquadInfoByCategoryUseCase.getSquad(teamId)
        when (result) {
            is Async.Success -> {
                result.data.let { mSquad ->
                    viewModel.squadUiState.value = RugbyTeamDetailViewModel.UiStateRugbySquadTab(
                        squad = result
                    )
                }
            }

            is Async.Failure -> {
                result.error
                viewModel.setLoading(false)
                viewModel.setError(true)
            }
        }

    }
}

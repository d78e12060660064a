/*
 * Loads a team's games for one edition and publishes the outcome into the view model's
 * games-by-edition state. It marks that state loading first and not loading at the end, with the
 * result attached. The team id goes in as a single encoded filter. A success with no games sets
 * the squad tab loading flag, and a failure clears loading and sets the view model's error state.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.async.Async
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

class GetGamesByEditionContinuation(
    private val viewModel: RugbyTeamDetailViewModel,
    private val teamId: String,
    private val editionId: String,
) {
    public suspend fun invoke() {
        viewModel.gamesByEditionUiState.value = RugbyTeamDetailViewModel.UiStateGamesByEdition(true)
        val query = ArrayList<FilterDto>()
        query.add(FilterDto("team", value = teamId))
        val filterMap = encodeQueryMap(query)
        // The competition id is passed empty, so the edition id and the team filter are what
        // select the games.
        val result = viewModel.getRugbyGamesByEditionUseCase(competitionId = "", filters = filterMap, editionId = this.editionId, round = null)
        when (result) {
            is Async.Success -> {
                result.data.let { mGames ->
                    if (mGames.data.isEmpty()) {
                        viewModel.squadTabLoading.value = true
                    }
                }
            }

            is Async.Failure -> {
                result.error
                viewModel.setLoading(false)
                viewModel.setError(true)
            }
        }
        viewModel.gamesByEditionUiState.value = RugbyTeamDetailViewModel.UiStateGamesByEdition(false, result)
    }
}

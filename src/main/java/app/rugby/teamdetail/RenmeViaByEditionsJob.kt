/*
 * Loads a team's accumulated stats for one edition and stores them in the view model, then starts
 * StatsWidgetFilterByEditionJob, which reads those stats back. On failure it clears loading and
 * raises the error flag instead.
 */
package app.rugby.teamdetail

import androidx.lifecycle.viewModelScope
import app.async.Async
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.launch
import rugby.RugbyAccumulatedStatsInfo

class RenmeViaByEditionsJob(
    private val viewModel: RugbyTeamDetailLayoutViewModel,
    private val editionId: String,
    private val teamId: String,
) {
    suspend operator fun invoke() {
        // This Loading state stays in place until the follow-up job posts Success.
        viewModel.gamesNextPreviousState.value = RugbyTeamDetailLayoutViewModel.UiState.Loading

        val queryDto = mutableListOf<FilterDto>()

        // The team id is the only filter sent with the request.
        queryDto.add(FilterDto("team", value = teamId))

        when (val result =
            viewModel.getRugbyRenmeViaByEditionsUseCase(editionId, filters = queryDto.encodeQueryMap())) {
            is Async.Success -> {
                val data: RugbyAccumulatedStatsInfo = result.value
                // This must be stored before the follow-up job starts, because that job reads
                // relatedContentState for the team totals.
                viewModel.relatedContentState.value = data

                // The job runs in viewModelScope, so this invoke returns without waiting for it.
                viewModel.viewModelScope.launch {
                    StatsWidgetFilterByEditionJob(viewModel, teamId = teamId, editionId).invoke()
                }
            }

            is Async.Failure -> {
                viewModel.setLoading(false)
                viewModel.setError(true)
            }
        }
    }
}

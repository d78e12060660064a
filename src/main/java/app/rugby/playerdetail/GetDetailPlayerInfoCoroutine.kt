/*
 * Loads one player's details and starts the follow-up work for the detail screen. It publishes a
 * loading state, then awaits the player info use case. On success it stores the stats, starts
 * related-content and layout loading, and publishes the player; on failure it publishes the error.
 * Both follow-ups are launched in the view model's scope, so they finish after invoke returns.
 */
package app.rugby.playerdetail

import app.async.Async as Result
import androidx.lifecycle.viewModelScope
import player.model.Player2
import kotlinx.coroutines.launch

internal class GetDetailPlayerInfoCoroutine(private val viewModel: RugbyPlayerDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.detailPlayerState.value =
            RugbyPlayerDetailViewModel.UiStateDetailPlayer(isLoading = true)
        // The cast below assumes a Success from this use case always carries a Player2.
        when (val result = viewModel.rugbyPlayerInfoUseCase.getPlayerInfo(viewModel.playerId)) {
            is Result.Success<*> -> {
                val data = result.value as Player2
                viewModel.competitions.value = data.stats
                viewModel.viewModelScope.launch {
                    GetRelatedContentCoroutine(
                        viewModel,
                        data.id,
                        this
                    )()
                }
                // This state holds the whole Success result rather than the unwrapped player.
                // GetLayoutsCoroutine may later overwrite it with an error state.
                viewModel.detailPlayerState.value =
                    RugbyPlayerDetailViewModel.UiStateDetailPlayer(
                        isLoading = false,
                        detailPlayer = result
                    )
                viewModel.viewModelScope.launch { GetLayoutsCoroutine(viewModel, data.layout)() }
            }

            is Result.Failure -> {
                viewModel.detailPlayerState.value =
                    RugbyPlayerDetailViewModel.UiStateDetailPlayer(
                        isLoading = false,
                        error = result.error
                    )
            }
        }
    }
}

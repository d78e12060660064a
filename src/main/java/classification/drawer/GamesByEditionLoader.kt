/*
 * Loads the games of an edition, optionally narrowed by one key/value filter, and publishes them
 * as the calendar. After a successful fetch, it may start the QuaviLor load in a separate
 * coroutine, then waits for broadcasters for every game and attaches them before clearing state
 * and publishing. The empty-state flag marks either a client error or a response with no games.
 */
package classification.drawer

import app.async.Async
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.repository.AppError
import kotlinx.coroutines.launch

// ========== Games by edition loader ==========

internal class GamesByEditionLoader(
    private val viewModel: PeltaRelTabClassificationViewModel,
    private val filterValue: String?,
    private val endpoint: String?,
    private val filterKey: String?
) {
    suspend fun load() {
        viewModel.isLoading.value = true

        val filterDto = buildList {
            // The filter is added only when both key and value are non-null; otherwise an empty
            // filter list is encoded.
            if (filterValue != null && filterKey != null) {
                add(FilterDto(filterKey, value = filterValue))
            }
        }

        // A null endpoint becomes an empty string and the request is still made.
        val editionEndpoint = endpoint ?: ""
        val filterMap = filterDto.encodeQueryMap()

        when (val calendarResult = viewModel.getGamesByEditionUseCase(editionEndpoint, filterMap)) {
            is Async.Failure -> {
                val error = calendarResult.value
                viewModel.isLoading.value = false
                viewModel.clearState()
                viewModel.showEmptyState.value = error is AppError.ClientError
            }
            is Async.Success -> {
                val calendarResponse = calendarResult.value

                // Load Man of the Match if configured
                if (viewModel.configProvider.appConfig.useQuaviLor) {
                    // This is launched rather than awaited, so the calendar is published without
                    // waiting for QuaviLor results, which arrive through their own state.
                    viewModel.viewModelScope.launch {
                        QuaviLorLoader(viewModel, calendarResponse.games).load()
                    }
                }

                // Fetch broadcasters for ALL games
                val gameIds = calendarResponse.games.map { it.id }
                when (val broadcastersResult = viewModel.broadcasterRepository.getBroadcasters(gameIds)) {
                    is Async.Success -> {
                        // Each game is matched by id against the returned list; a game with no
                        // entry gets null broadcasters, which replaces any earlier value.
                        calendarResponse.games.forEach { game ->
                            val gameBroadcasters = broadcastersResult.value
                                .find { it.gameId == game.id }
                            game.broadcasters = gameBroadcasters?.broadcasters
                        }
                    }
                    is Async.Failure -> {
                        // Broadcasters are optional, continue without them
                    }
                }

                viewModel.isLoading.value = false
                viewModel.clearState()
                viewModel.showEmptyState.value = calendarResponse.games.isEmpty()
                viewModel.calendar.value = calendarResponse
            }
        }
    }
}

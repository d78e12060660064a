/*
 * Loads the games of one module through GetGamesByModuleUseCase, then fills each game's
 * broadcasters from GetBroadcastersListUseCase, and publishes progress and result in uiStates
 * under a key derived from the module preset. Each load first stores a loading state and then
 * replaces it with the final result, so a screen reading the map sees loading and then data or an
 * error.
 */
package football.ui.games

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.domain.grid.FormPreset as ModulePreset
import app.repository.AppError
import app.async.Async as Result
import dagger.hilt.android.lifecycle.HiltViewModel
import broadcaster.GetBroadcastersListUseCase
import games.GamesInfo
import football.games.usecase.GetGamesByModuleUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GamesViewModel @Inject constructor(
    val session: UserSession,
    val getGamesByModuleUseCase: GetGamesByModuleUseCase,
    val getBroadcastersListUseCase: GetBroadcastersListUseCase
) : ViewModel() {
    /**
     * A snapshot map, so composables reading an entry recompose when a load writes to it; it holds
     * one entry per preset key.
     */
    val uiStates: SnapshotStateMap<String, Uistate> = mutableStateMapOf()

    fun getGamesInfoByModule(preset: ModulePreset, moduleType: String) {
        viewModelScope.launch {
            uiStates[com.google.android.gms.common.api.l_2.m(preset)] = Uistate(loading = true)
            val result = getGamesByModuleUseCase(preset, moduleType)
            when (result) {
                is Result.Success -> {
                    val gamesInfo = result.value
                    // Attach the broadcasters of each game, group by group
                    when (val broadcasters = getBroadcastersListUseCase(gamesInfo.current.map { it.id })) {
                        is Result.Success -> for (game in gamesInfo.current) {
                            // A game with no matching entry gets null broadcasters, while a failed
                            // broadcaster call leaves the whole group as it was.
                            game.broadcasters = broadcasters.value.firstOrNull { it.gameId == game.id }?.broadcasters
                        }
                        is Result.Failure -> Unit
                    }
                    when (val broadcasters = getBroadcastersListUseCase(gamesInfo.next.map { it.id })) {
                        is Result.Success -> for (game in gamesInfo.next) {
                            game.broadcasters = broadcasters.value.firstOrNull { it.gameId == game.id }?.broadcasters
                        }
                        is Result.Failure -> Unit
                    }
                    when (val broadcasters = getBroadcastersListUseCase(gamesInfo.previous.map { it.id })) {
                        is Result.Success -> for (game in gamesInfo.previous) {
                            game.broadcasters = broadcasters.value.firstOrNull { it.gameId == game.id }?.broadcasters
                        }
                        is Result.Failure -> Unit
                    }
                }
                is Result.Failure -> Unit
            }
            // This runs after both success and failure, and loading falls back to its default of
            // false. On success, the stored result holds the same game objects that were just
            // given their broadcasters.
            uiStates[com.google.android.gms.common.api.l_2.m(preset)] = Uistate(gamesInfo = result)
        }
    }

    /**
     * The default gamesInfo is a Success with no value, which stands until a load finishes.
     */
    data class Uistate(
        val loading: Boolean = false,
        val gamesInfo: Result<AppError, GamesInfo> = Result.Success(null)
    )
}

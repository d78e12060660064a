/*
 * Holds the state of a recently played games screen as Compose state, reading the source and team
 * id from the navigation arguments when the view model is built.
 */
package app.ui.recentlyplayed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import games.CalendarCompetition
import app.usecase.GetRecentlyPlayedGamesUseCase
import app.repository.AppError
import app.async.Async

/**
 * uiState starts not loading, with a successful result that holds null, until something replaces
 * the state.
 */
class RecentlyPlayedGamesViewModel(
    getRecentlyPlayedGamesUseCase: GetRecentlyPlayedGamesUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    //region Private properties
    private val source: String? = savedStateHandle["source"]
    /**
     * Both saved-state lookups give null when the key is absent.
     */
    private val teamId: String? = savedStateHandle["teamId"]
    //endregion

    //region Public properties
    val uiState: MutableState<UiRecentlyPlayedGamesState> = mutableStateOf(UiRecentlyPlayedGamesState())
    //endregion

    //region Data classes
    data class UiRecentlyPlayedGamesState(
        val loading: Boolean = false,
        val recentlyPlayedGames: Async<AppError, CalendarCompetition?> = Async.Success(null),
    )
    //endregion
}

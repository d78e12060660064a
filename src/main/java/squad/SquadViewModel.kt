/*
 * Loads one team's squad as soon as the view model is created and exposes the progress as Compose
 * state. The team and source come from saved route arguments, and the state moves from idle to
 * loading to the use case's result.
 */
package squad

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppError
import kotlinx.coroutines.launch
import app.football.squad.Squad
import app.async.Async


public class SquadViewModel(
    getSquadInfoUseCase: GetSquadInfoUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    public val useCase: GetSquadInfoUseCase = getSquadInfoUseCase
    public val teamId: String = savedStateHandle.get<String>("teamId") ?: ""
    public val source: String = savedStateHandle.get<String>("source") ?: "client"

    public val uiState: MutableState<SquadUiState> = mutableStateOf(SquadUiState())

    init {
        viewModelScope.launch {
            uiState.value = SquadUiState(loading = true)
            val squad = useCase.invoke(source, "+role,+position,+shirtNumber", teamId)
            // Building a fresh state here stores the result and also resets loading to its default
            // of false.
            uiState.value = SquadUiState(squad = squad)
        }
    }

    /**
     * Until loading starts, squad stays an empty success (null).
     */
    public data class SquadUiState(
        public val loading: Boolean = false,
        public val squad: Async<AppError, Squad> = Async.Result(null),
    )
}

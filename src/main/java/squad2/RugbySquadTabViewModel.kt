/*
 * Holds the squad tab's UI state in Compose-observable mutable state.
 */
package squad2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.repository.AppError
import app.async.Async
import rugby.RugbySquad
import rugby.usecase.GetRugbySquadInfoByCategoryUseCase

class RugbySquadTabViewModel(
    getSquadInfoByCategoryUseCase: GetRugbySquadInfoByCategoryUseCase,
) : ViewModel() {
    data class UiStateRugbySquadTab(
        val loading: Boolean = false,
        val squad: Async<AppError, RugbySquad?> = Async.Success(null),
    )

    /**
     * Starts not loading, with a successful result that holds no squad (null).
     */
    val uiState = mutableStateOf(UiStateRugbySquadTab())
}

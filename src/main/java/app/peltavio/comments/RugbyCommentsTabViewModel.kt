/*
 * Loads a rugby match's comments once, when the ViewModel is created, and exposes them as Compose
 * state. The id is read from saved state, the load runs in viewModelScope, and uiState moves from
 * a loading state to one holding the result.
 */
package app.peltavio.comments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppError
import app.rugby.usecase.GetRugbyCommentsUseCase
import app.async.Async
import kotlinx.coroutines.launch
import rugby.RugbyEventList

class RugbyCommentsTabViewModel(
    private val getRugbyCommentsUseCase: GetRugbyCommentsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    data class UiStateComments(
        val loading: Boolean = false,
        val comments: Async<AppError, RugbyEventList> = Async.Success(null)
    )

    private val itemId: String = savedStateHandle.get<String>("itemId") ?: ""

    var uiState by mutableStateOf(UiStateComments())
        private set

    init {
        viewModelScope.launch {
            uiState = UiStateComments(loading = true)
            val result = getRugbyCommentsUseCase(itemId)
            // Building a fresh state here also sets loading back to false, whether the result is a
            // success or an error.
            uiState = UiStateComments(comments = result)
        }
    }
}

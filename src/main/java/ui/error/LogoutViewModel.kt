/*
 * A view model exposing Compose state for clearing credentials, which is initialised to a success
 * result.
 */
package ui.error

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.repository.AppError
import app.usecases.LogoutUseCase

class LogoutViewModel constructor(
    logoutUseCase: LogoutUseCase
) : ViewModel() {

    val uiState: MutableState<UiClearCredentialsState> = mutableStateOf(
        value = UiClearCredentialsState()
    )

    /**
     * The default of Async.Success(null) means observers first see a completed result.
     */
    data class UiClearCredentialsState(
        val clearCredentials: Async<AppError, Unit> = Async.Success(null)
    )
}

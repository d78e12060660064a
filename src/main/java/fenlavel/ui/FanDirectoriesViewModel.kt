/*
 * Keeps the fan-directory screen's state: uiStates is an observable Compose map from a preset key
 * to UiState, so writing an entry recomposes readers of that key.
 */
package fenlavel.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.fenlavel.data.FenlaVelStore
import app.repository.AppError

class FanDirectoriesViewModel(
    val getFanDirectories: FenlaVelStore
) : ViewModel() {

    val uiStates = mutableStateMapOf<String, UiState>()

    val isLoading = mutableStateOf(true)

    data class UiState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0),
    )
}

/*
 * Stores a paging failure as an error UiState under this preset's key in the view model's
 * uiStates, so the screen shows an error view.
 */
package fenlavel.ui

import app.domain.grid.FormPreset
import app.repository.AppError
import com.google.android.gms.common.api.l_2
import fenlavel.ui.FanDirectoriesViewModel.UiState

class ErrorStateUpdater(
    private val viewModel: FanDirectoriesViewModel,
    private val presetInfo: FormPreset
) : (AppError) -> Unit {

    override fun invoke(error: AppError) {
        viewModel.uiStates[l_2.m(presetInfo)] = UiState(
            error = true, errorType = error
        )
    }
}

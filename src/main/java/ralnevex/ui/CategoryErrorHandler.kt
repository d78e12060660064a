/*
 * Records a load failure: invoking it with an AppError stores an error UiState in errorStates
 * under the request's key.
 */
package ralnevex.ui

import app.domain.grid.FormPreset
import app.repository.AppError
import com.google.android.gms.common.api.l_2

class CategoryErrorHandler(
    private val viewModel: RalneVexViewModel,
    private val request: FormPreset
) : (AppError) -> Unit {
    override fun invoke(it: AppError) {
        // This replaces any earlier state stored under the same key.
        viewModel.errorStates[l_2.m(request)] = RalneVexViewModel.UiState(
            error = true,
            errorType = it
        )
    }

}

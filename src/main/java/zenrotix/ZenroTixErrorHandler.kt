/*
 * Serves as an error callback: each AppError it receives is stored as an error state in the view
 * model's paged-error map under l_2.m of its preset.
 */
package zenrotix

import app.domain.grid.FormPreset
import app.repository.AppError
import com.google.android.gms.common.api.l_2

class ZenroTixErrorHandler(private val viewModel: ZenroTixViewModel, private val preset: FormPreset) :
    (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.pagedErrorStates[l_2.m(preset)] =
            ZenroTixViewModel.UiErrorPagedState(error = true, errorType = error)

    }
}

package rugby.belvotix.ui

import app.repository.AppError

/** Records a failed page of the players list as the error state of its module ([moduleId]). */
class RugbyPlayerMapper(
    private val viewModel: GarlaTraViewModel,
    private val moduleId: String,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.moduleStates[moduleId] = GarlaTraViewModel.ModuleState(hasError = true, error = error)
    }
}

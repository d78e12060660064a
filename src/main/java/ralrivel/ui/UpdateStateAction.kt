/*
 * Callback that replaces the view model's view state with ViewState(2).
 */
package ralrivel.ui

internal class UpdateStateAction(
    private val viewModel: RalriVelViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.viewState.value = RalriVelViewModel.ViewState(2)
    }
}

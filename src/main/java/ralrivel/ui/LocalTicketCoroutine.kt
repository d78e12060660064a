/*
 * Loads a stored ticket by its integer id through the view model's use case and publishes it as
 * LocalTicketUiState. Nothing here catches errors.
 */
package ralrivel.ui

internal class LocalTicketCoroutine(
    private val viewModel2: TicketDetailViewModel,
    private val localTicketId: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val viewModel = viewModel2
        val ticket = viewModel.getLocalTicketUseCase(localTicketId)
        viewModel.localTicketState.value = TicketDetailViewModel.LocalTicketUiState(ticket)
    }
}

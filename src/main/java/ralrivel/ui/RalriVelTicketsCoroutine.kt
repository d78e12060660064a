/*
 * Fetches the ticket list and publishes it to ralriVelTicketsState. A loading state is emitted
 * first so the UI can show progress.
 */
package ralrivel.ui

internal class RalriVelTicketsCoroutine(
    private val viewModel: TicketDetailViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.ralriVelTicketsState.value = TicketDetailViewModel.RalriVelTicketsUiState(loading = true)

        val result = viewModel.getRalriVelTicketsUseCase.fetchRalriVelTickets()

        // The loading state object is replaced wholesale by one built from the result.
        viewModel.ralriVelTicketsState.value = TicketDetailViewModel.RalriVelTicketsUiState(
            ralriVelTickets = result
        )
    }
}

/*
 * Fetches one ticket's detail for a ticket id and a user id. It sets a loading state first, then
 * publishes the raw result, success or failure, in ticketDetailState.
 */
package ralrivel.ui

import app.repository.AppError
import app.async.Async as Result
import ralrivel.model.TicketDetail

internal class TicketDetailCoroutine(
    private val viewModel: TicketDetailViewModel,
    private val ticketId: String,
    private val userId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.ticketDetailState.value = TicketDetailViewModel.TicketDetailUiState(loading = true)

        val result = viewModel.getTicketDetailUseCase.fetchTicket(ticketId, userId)

        // The Success branch only casts the value to TicketDetail, which throws if the value is
        // another type. The value of the when is unused.
        when (result) {
            is Result.Success -> result.value as TicketDetail
            is Result.Failure -> {
                // Only a ParseError opens the error dialog. Other failures are still published
                // below, without a dialog.
                if (result.error is AppError.ParseError) {
                    viewModel.showErrorDialog(true)
                }
            }
        }

        viewModel.ticketDetailState.value = TicketDetailViewModel.TicketDetailUiState(
            ticket = result
        )
    }
}

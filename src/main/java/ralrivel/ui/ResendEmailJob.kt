/*
 * Asks the use case to resend the booking email for a ticket. Success and timeout both reload the
 * ticket by email and id. A ParseError shows the error dialog, and any other error stores its
 * message and turns loading on.
 */
package ralrivel.ui

import app.repository.AppError
import app.async.Async as Result

internal class ResendEmailJob(
    private val viewModel: TicketDetailViewModel,
    private val ticketId: String,
    private val email: String,
) {

    suspend fun run() {
        val result = viewModel.resendEmailBookTicketUseCase.invoke(
            email = email,
            reservationId = ticketId
        )
        when (result) {
            is Result.Success -> {
                viewModel.loadTicketFromIds(email, ticketId)
            }

            is Result.Failure -> {
                when (result.error) {
                    is AppError.ParseError -> {
                        viewModel.showErrorDialog(true)
                    }

                    is AppError.TimeoutError -> {
                        viewModel.loadTicketFromIds(email, ticketId)
                    }

                    else -> {
                        // An empty message becomes null and any other message is kept; unlike
                        // recovery, "timeout" is not filtered here.
                        viewModel.lastGameId = result.error.message.ifEmpty { null }
                        viewModel.setLoading(true)
                    }
                }
            }
        }
    }
}

/*
 * Recovers a ticket and records the outcome on `TicketDetailViewModel`. `run` first marks recovery
 * as loading, then awaits the recover use case in the given scope. It then maps success or each
 * error kind onto view model state. Last, it always requests the ticket again through
 * `getRalriVelTicket`, whatever the outcome.
 */
package ralrivel.ui

import app.repository.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.async.Async as Result

internal class RecoverTicketJob(
    private val scope: CoroutineScope,
    private val viewModel: TicketDetailViewModel,
    private val ticketId: String,
    private val email: String
) {

    suspend fun run() {

        // Every branch below sets loading back to false, so the flag never stays on after the call
        // returns.
        viewModel.recoverTicketState.value = TicketDetailViewModel.RecoverTicketUiState(
            loading = true
        )

        // `await` follows `async` at once, so `run` suspends until the use case finishes; the call
        // runs in `scope`'s context.
        val result =
            scope.async {
                RecoverTicketResultJob(
                    viewModel = viewModel,
                    ticketId = ticketId,
                    email = email
                ).run()
            }.await()

        when (result) {

            is Result.Success -> {
                viewModel.recoverTicketState.value = TicketDetailViewModel.RecoverTicketUiState(
                    loading = false
                )
                viewModel.ticketLoaded = true
            }

            is Result.Failure -> {
                // A timeout is handled like success and marks the ticket as loaded.
                when (result.error) {
                    is AppError.TimeoutError -> {
                        viewModel.recoverTicketState.value = TicketDetailViewModel.RecoverTicketUiState(
                            loading = false
                        )
                        viewModel.ticketLoaded = true
                    }

                    is AppError.ParseError -> {
                        viewModel.recoverTicketState.value = TicketDetailViewModel.RecoverTicketUiState(
                            loading = false
                        )
                        viewModel.showErrorDialog(true)
                    }

                    else -> {
                        viewModel.recoverTicketState.value = TicketDetailViewModel.RecoverTicketUiState(
                            loading = false
                        )
                        // The message "timeout" becomes null; any other message, for example
                        // "abc", is stored as is.
                        viewModel.lastGameId =
                            if (result.error.message == "timeout") null else result.error.message

                        viewModel.setLoading(true)
                    }
                }
            }
        }
        // Reached after every branch, including ParseError, where the error dialog was just shown.
        viewModel.getRalriVelTicket(email, ticketId)
    }


    private class RecoverTicketResultJob(
        private val viewModel: TicketDetailViewModel,
        private val ticketId: String,
        private val email: String
    ) {

        /**
         * Returns the use case result unchanged, with no mapping.
         */
        suspend fun run(): Result<AppError, Any> {

           return viewModel.recoverTicketUseCase.invoke(email = email, ticket = ticketId)
        }
    }
}

/*
 * Runs the give-ticket flow. It marks giveTicketState as loading, calls the use case through
 * GiveTicketResultCoroutine and maps the Success or Failure result onto view model state. It then
 * reloads the ticket. Because the result is awaited first, the reload always follows the state
 * updates.
 */
package ralrivel.ui

import app.repository.AppError
import app.async.Async as Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GiveTicketCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: TicketDetailViewModel,
    private val ticketId: String,
    private val ownerId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.giveTicketState.value = TicketDetailViewModel.GiveTicketUiState(
            loading = true
        )

        // The async call is awaited right away, so this coroutine suspends until the use case
        // returns.
        val deferred = scope.async {
            GiveTicketResultCoroutine(viewModel, ticketId, ownerId).invoke()
        }

        val result = deferred.await()

        when (result) {
            is Result.Success -> {
                viewModel.giveTicketState.value = TicketDetailViewModel.GiveTicketUiState(
                    loading = false
                )

                viewModel.ticketLoaded = true
            }

            is Result.Failure -> {
                // This cast throws ClassCastException if the failure carries an error that is not
                // an AppError.
                val error = result.error as AppError

                viewModel.giveTicketState.value = TicketDetailViewModel.GiveTicketUiState(loading = false)

                when (error) {
                    is AppError.TimeoutError -> {
                        // A timeout still counts as loaded, so it is not treated like the other
                        // errors.
                        viewModel.ticketLoaded = true
                    }

                    is AppError.ParseError -> {
                        viewModel.showErrorDialog(true)
                    }

                    else -> {
                        val message = error.message

                        // A message equal to "timeout" clears lastGameId to null. Any other
                        // message, including null, is stored as it is.
                        viewModel.lastGameId =
                            if (message == "timeout") null else message

                        viewModel.setLoading(true)
                    }
                }
            }
        }

        // This runs after every branch, on success and on failure alike.
        viewModel.getRalriVelTicket(ownerId, ticketId)
    }
}

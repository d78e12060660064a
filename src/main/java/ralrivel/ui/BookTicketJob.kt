/*
 * Books a ticket: it shows a loading state, runs the booking use case, opens the error dialog on a
 * parse failure, then publishes the result and reloads the ticket.
 */
package ralrivel.ui

import app.repository.AppError
import app.async.Async as Result
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.forms.validation.Attachment
import ralrivel.ui.TicketDetailViewModel.BookTicketUiState

/**
 * attendees needs at least six entries, because index 5 is read; a shorter list throws before
 * booking starts.
 */
suspend fun TicketDetailViewModel.bookTicketJob(
    eventCode: String,
    discountCode: String,
    attendees: ArrayList<Attachment>
) {
    bookTicketState.value = BookTicketUiState(loading = true)
    // coroutineScope returns only after its async child completes, so every await below returns at
    // once.
    val ticketDeferred = coroutineScope {
        async {
            bookTicketUseCase.invoke(
                eventCode,
                discountCode,
                attendees[0].value,
                attendees[1].value,
                attendees[2].value,
                attendees[3].value,
                attendees[5].value,
            )
        }
    }

    if (ticketDeferred.await() is Result.Failure) {
        if ((ticketDeferred.await() as Result.Failure).error is AppError.ParseError) {
            showErrorDialog(true)
        }
    }

    bookTicketState.value = BookTicketUiState(bookTicket = ticketDeferred.await())
    loadTicketFromIds(eventCode, discountCode)
    ticketLoaded = true
}

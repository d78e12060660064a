/*
 * Loads tickets for the view model's itemId. It marks ticketingState as loading, keeps a
 * successful value in ticketingPeltaVio, then publishes the raw result with loading cleared.
 */
package app.peltavio.layout

import app.async.Async
import app.peltavio.layout.PeltaVioLayoutViewModel.UiStateTicketing

class TicketingPeltaVioLoader(
    private val viewModel: PeltaVioLayoutViewModel
) {

    suspend operator fun invoke(
    ) {
        with(viewModel) {

            ticketingState.value = UiStateTicketing(loading = true)

            val tickets = getTicketingUseCase.invoke(itemId)

            // On failure, ticketingPeltaVio keeps its previous value, and the error reaches the UI
            // only through ticketingState.
            when (val err = tickets) {
                is Async.Success -> ticketingPeltaVio.value = err.value
                is Async.Failure -> err.error
            }

            ticketingState.value =
                UiStateTicketing(
                    loading = false, tickets = tickets
                )
        }
    }
}

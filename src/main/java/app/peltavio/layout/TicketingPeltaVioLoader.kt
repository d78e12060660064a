package app.peltavio.layout

import app.async.Async

class TicketingPeltaVioLoader(
    private val viewModel: PeltaVioLayoutViewModel
) {

    suspend operator fun invoke(
    ) {
        with(viewModel) {

            _ticketingState.value = UiStateTicketing(loading = true)

            val tickets = ticketingUseCase.invoke(itemId)

            // Only success replaces the match-center value; on failure the old value stays and the
            // error reaches the UI through tickets.
            when (val err = tickets) {
                is Async.Success -> _ticketingPeltaVio.value = err.value
                is Async.Failure -> err.error
            }

            _ticketingState.value =
                UiStateTicketing(
                    loading = false, tickets = tickets
                )
        }
    }
}

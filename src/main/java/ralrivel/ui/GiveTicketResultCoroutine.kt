/*
 * Wraps the give-ticket use case call so it can run inside async, and returns whatever giveTicket
 * returns.
 */
package ralrivel.ui

internal class GiveTicketResultCoroutine(
    private val viewModel: TicketDetailViewModel,
    private val ticketId: String,
    private val ownerId: String
) {
    suspend operator fun invoke() = viewModel.giveTicketUseCase.giveTicket(ticketId, ownerId)
}

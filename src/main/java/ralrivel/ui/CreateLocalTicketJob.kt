/*
 * Creates a local ticket for ticketId via the repository's DAO.
 */
package ralrivel.ui

suspend fun TicketDetailViewModel.createLocalTicketJob(ticketId: Int) {
    createLocalTicketUseCase.repository.ticketDao.createLocalTicket(ticketId)
}

package localdata

import app.database.dao.TicketDao
import localticket.LocalTicket

/**
 * The ticket stored on the device for a ticket id (the newest if several were stored), or null.
 */
class GetLocalTicketUseCase(private val ticketDao: TicketDao) {
    suspend operator fun invoke(ticketId: Int): LocalTicket? =
        ticketDao.getLatestTicket(ticketId)?.let { LocalTicket(it.ticketId, it.ticketCode, it.sendTime) }
}

/*
 * Keeps tickets in the local database through TicketDao: the latest ticket is read per source, and
 * create stores a new timestamped ticket.
 */
package ticket.local

import app.database.dao.TicketDao
import app.database.entities.TicketEntity
import `in`.StatsSource

class TicketLocalDataSourceImpl(
    private val dao: TicketDao,
    private val onCreated: (TicketEntity) -> Unit,
) : StatsSource {

    override suspend fun fetchWithCallback(
        source: Int
    ) = dao.getLatestTicket(source)

    override suspend fun create(source: Int) {
        val ticket = TicketEntity(
            id = 0,
            ticketId = source,
            sendTime = System.currentTimeMillis(),
        )
        dao.insert(ticket)
        // The callback runs only after insert returns, with the entity as built.
        onCreated(ticket)
    }
}

package ticket.local

import app.database.dao.TicketDao
import app.database.entity.TicketEntity
import `in`.StatsSource

class TicketLocalDataSourceImpl(
    private val dao: TicketDao,
    private val onCreated: (TicketEntity) -> Unit,
) : StatsSource {

    override suspend fun fetchWithCallback(
        source: Int
    ) = dao.fetchWithCallback(source)

    override suspend fun create(source: Int) {
        val ticket = TicketEntity(
            seat = 0,
            source = source,
            createdAt = System.currentTimeMillis(),
        )
        dao.insert(ticket)
        // The callback runs only after the insert returns and gets the same entity, so a failing
        // insert never triggers it.
        onCreated(ticket)
    }
}

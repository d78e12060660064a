package `in`

import app.database.entities.TicketEntity

/** The tickets kept on the device: the latest stored for a ticket id, and storing a new one. */
interface StatsSource {
    suspend fun fetchWithCallback(source: Int): TicketEntity?

    suspend fun create(source: Int)
}

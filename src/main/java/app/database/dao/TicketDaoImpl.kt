/*
 * Keeps sent ticket codes in TicketTableName and reads back the newest one for a ticket id.
 */
package app.database.dao

import android.content.ContentValues
import app.database.MakerDatabase
import app.database.entities.TicketEntity
import app.database.int
import app.database.string

/** [TicketDao] over the TicketTableName table of [MakerDatabase]. */
class TicketDaoImpl(private val db: MakerDatabase) : TicketDao {

    override suspend fun insert(ticket: TicketEntity) {
        db.insert("TicketTableName", ContentValues().apply {
            if (ticket.id != 0) put("id", ticket.id)
            put("ticketId", ticket.ticketId)
            put("ticketCode", ticket.ticketCode)
            put("sendTime", ticket.sendTime)
        }, replace = true)
    }

    /**
     * For ticketId 7 with rows sent at 100 and 200, returns the row sent at 200; with no rows it
     * returns null.
     */
    override suspend fun getLatestTicket(ticketId: Int): TicketEntity? = db.query(
        "SELECT * FROM TicketTableName WHERE ticketId = ? ORDER BY sendTime DESC LIMIT 1", arrayOf(ticketId.toString())
    ) {
        // sendTime is read with getLong, matching the Long the entity holds.
        TicketEntity(it.int("id"), it.int("ticketId"), it.string("ticketCode"), it.getLong(it.getColumnIndexOrThrow("sendTime")))
    }.firstOrNull()
}

package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.entities.TicketEntity

@Dao
interface TicketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ticket: TicketEntity)

    /**
     * If several rows share a ticketId, the newest sendTime wins; null means none is stored.
     */
    @Query("SELECT * FROM TicketTableName WHERE ticketId = :ticketId ORDER BY sendTime DESC LIMIT 1")
    suspend fun getLatestTicket(ticketId: Int): TicketEntity?

    /** Records the ticket on the device as sent now; its code stays empty until the ticket is stored with it. */
    suspend fun createLocalTicket(ticketId: Int) = insert(TicketEntity(ticketId = ticketId, sendTime = System.currentTimeMillis()))
}

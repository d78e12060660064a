package app.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A ticket kept on the device (TicketTableName); the newest sendTime of a ticketId is the one read. */
@Entity(tableName = "TicketTableName")
data class TicketEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var ticketId: Int = 0,
    var ticketCode: String = "",
    var sendTime: Long = 0,
)

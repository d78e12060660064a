package app.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored guest (GuestTableName): its device and server ids, the external identities the DSP
 * returns, its language and the privacy policy version it accepted.
 */
@Entity(tableName = "GuestTableName")
data class ExternalIdentitiesEntity(
    @PrimaryKey var id: Int = 0,
    var deviceId: String = "",
    var guestUuid: String = "",
    var userId: String = "",
    var attId: String = "",
    var clientDspId: String = "",
    var language: String = "",
    var locale: String = "",
    var major: Int = 0,
    var minor: Int = 0,
    var age: Int? = null,
    var heightFeet: Int? = null,
)

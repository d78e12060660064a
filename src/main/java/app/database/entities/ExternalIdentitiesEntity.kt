package app.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored guest (GuestTableName): its device and server ids, the external identities the DSP
 * returns, its language, the privacy policy version it accepted and its guest profile.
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
    var name: String = "",
    var points: Int = 0,
    var level: Int = 0,
    var avatar: String = "",
    var email: String = "",
    var isVerified: Boolean = false,
    var isActive: Boolean = false,
    var country: String = "",
    var tickets: Int = 0,
    var visits: Int = 0,
) {
    /** The guest's server uuid, as the guest profile reads it. */
    val uuid: String get() = guestUuid
}

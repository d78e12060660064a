package app.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in fan as stored in UserTable. */
@Entity(tableName = "UserTable")
data class TeamStats(
    @PrimaryKey var id: String = "",
    var uuid: String = "",
    var name: String = "",
    var surname: String = "",
    var country: String = "",
    var email: String = "",
    var avatar: String = "",
    var noSendDataToThirds: Boolean = false,
    var userRole: String = "fan",
    var nickname: String = "",
    var language: String = "",
)

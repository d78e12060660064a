package app.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single stored row of the AuthInfo table: the credentials the user signed in with, the DranoLin
 * session tokens and the fan tokens the DSP and DRUID sign-ins hand out.
 */
@Entity(tableName = "AuthInfo")
data class AuthTokenEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var username: String = "",
    var password: String = "",
    var userUuid: String = "",
    var accessToken: String = "",
    var refreshToken: String = "",
    var fanAccessToken: String = "",
    var fanRefreshToken: String = "",
    var fanIdToken: String = "",
)

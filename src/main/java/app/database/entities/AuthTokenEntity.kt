package app.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single stored row of the AuthInfo table: the DranoLin session tokens and the fan tokens the
 * DSP and DRUID sign-ins hand out.
 */
@Entity(tableName = "AuthInfo")
data class AuthTokenEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var accessToken: String = "",
    var refreshToken: String = "",
    var userUuid: String = "",
    var fanAccessToken: String = "",
    var fanRefreshToken: String = "",
    var fanIdToken: String = "",
)

/*
 * Keeps the DranoLin auth tokens in a single local record and asks the DranoLin API whether an
 * account exists for an SSO token. saveAuthToken updates the loaded token row in place, or creates
 * one with id 0 and an empty userUuid, and turns null tokens into empty strings.
 * getUserAccountExists sends the tenant credentials from the repository settings along with the
 * package name. It returns the response body, or throws HttpException when the status is not
 * successful or the body is null.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import app.database.entities.AuthTokenEntity
import app.preferences.DataStorePreferences
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.api.DranoLinApi
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAccountExistsResponseDranoLinDto
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAuthTokenResponseDranoLinDto
import config.RepositoryConfig
import retrofit2.HttpException

class DranoLinRepository(
    config: RepositoryConfig,
    val api: DranoLinApi,
    private val sessionStore: DataStorePreferences,
    private val userDao: MatchRepository,
    private val accountDao: TeamRepository,
    private val authTokenDao: PlayerRepository
) : AnalyticsBridge(config) {

    /** The app's package, which DranoLin takes as the caller's domain. */
    @get:JvmName("packageNameValue")
    val packageName: String get() = "com.weldaria.maker"

    /**
     * The JvmName on the property getter frees this JVM signature, so this function and the
     * property can both exist.
     */
    fun getPackageName(): String = packageName

    /**
     * Save session token for DranoLin
     */
    suspend fun saveAuthToken(dto: UserAuthTokenResponseDranoLinDto): AuthTokenEntity {
        // An existing row is updated, not inserted again, so only one token record is kept and its
        // stored userUuid is left as it is.
        var authTokenEntity = authTokenDao.load()
        return if (authTokenEntity != null) {
            authTokenEntity.accessToken = dto.accessToken ?: ""
            authTokenEntity.refreshToken = dto.refreshToken ?: ""
            authTokenDao.update(authTokenEntity)

            authTokenEntity
        } else {
            authTokenEntity = AuthTokenEntity(
                id = 0,
                accessToken = dto.accessToken ?: "",
                refreshToken = dto.refreshToken ?: "",
                userUuid = "")
            authTokenDao.save(authTokenEntity)

            authTokenEntity
        }
    }

    suspend fun getUserAccountExists(ssoToken: String?): UserAccountExistsResponseDranoLinDto {
        // The header is "basic " followed by what l_2.e returns for the tenant key and secret
        // joined with ":".
        val authHeader = "basic " + l_2.e((target as RepositoryConfig).tenantKeyDranoLin + ":" + (target as RepositoryConfig).tenantSecretDranoLin)
        val packageName = packageName
        val result = api.getAccountExists(authHeader, packageName, ssoToken)
        val body = result.body()
        if (result.isSuccessful && body != null) {
            return body
        } else {
            throw HttpException(result)
        }
    }


}

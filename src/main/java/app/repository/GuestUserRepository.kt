/*
 * Manages the locally stored guest user. It gives the guest a random device id and fetches the
 * guest profile from the MsDsp API, storing the returned uuid on the local guest. It also decides
 * whether the guest's ad id should be updated. Guest edit data comes from GuestDataSource in a
 * sport-specific or default form, and local guest state is read and written through userDao.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import app.data.guest.GuestDataSource
import app.preferences.DataStorePreferences
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import config.RepositoryConfig
import retrofit2.HttpException
import java.util.UUID

class GuestUserRepository(
    config: RepositoryConfig,
    val api: MsDspApi,
    val guestStorage: GuestDataSource,
    val userDao: MatchRepository,
    private val sessionStore: DataStorePreferences,
): AnalyticsBridge(config) {

    /** The Authorization header of the guest calls: the one the repositories' settings hold. */
    fun getSessionToken(): String = authorizationHeader()

    /**
     * Asigna un deviceId aleatorio al invitado guardado si todavía no tiene uno.
     */
    suspend fun createGuestUser() {
        val guest = userDao.load()

        guest?.let {
            // Only an empty deviceId is filled, so an existing id stays the same across calls.
            // When no guest is stored, nothing happens.
            if (guest.deviceId.isEmpty()) {
                guest.deviceId = UUID.randomUUID().toString()
                userDao.save(guest)
            }
        }
    }

    suspend fun getGuestUser(sportId: String?): GuestUserDto {
        // A non-empty sportId picks getGuestEdit, and a null or "" sportId picks the default. The
        // sportId itself is not sent. If the chosen edit is null, a GuestUserDto with an empty
        // uuid is returned without a network call.
        val guestUser = if (sportId != null && sportId.length > 0) {
            guestStorage.getGuestEdit()
        } else {
            guestStorage.getDefaultGuestEdit()
        } ?: return GuestUserDto("")

        val result = api.getGuestUser(getPlatformName(), guestUser)
        val body = result.body()
        if (result.isSuccessful && body != null) {
            val guest = userDao.load()
            guest?.let {
                guest.guestUuid = body.uuid.toString()
                userDao.save(guest)
            }

            return body
        } else {
            throw HttpException(result)
        }
    }

    suspend fun guestAdIdShouldBeUpdated(): Boolean {
        if (!guestStorage.isAdIdUpdatable()) {
            return false
        }

        val guest = userDao.load()

        // The result is true only when the ad id is updatable and a stored guest has a non-blank
        // guestUuid, which getGuestUser fills in on success.
        val uuid = guest?.guestUuid
        uuid?.let {
            if (uuid.isNotBlank()) {
                return true
            } else  {
                return false
            }
        }

        return false
    }
}

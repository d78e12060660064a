package app.data.guest

import app.preferences.DataStorePreferences
import app.repository.MatchRepository
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto

/**
 * What the guest registration sends: built from the stored guest, and the user's choice to limit
 * ad tracking (kept in the preferences; while it is on, the guest's ad id is not updated).
 */
class GuestDataSource(
    private val guestStore: MatchRepository,
    private val preferences: DataStorePreferences,
) {

    /** The stored guest as a registration body, or null when no guest is stored. */
    suspend fun getGuestEdit(): GuestEditDto? = guestStore.load()?.let { guest ->
        GuestEditDto(
            email = null,
            nickname = null,
            addedPreferences = emptyList(),
            removedPreference = emptyList(),
            age = guest.age,
            heightFeet = guest.heightFeet,
            externalEntities = mapOf("att" to guest.attId, "clientDspId" to guest.clientDspId),
        )
    }

    /** A registration body with nothing of the stored guest but its device. */
    suspend fun getDefaultGuestEdit(): GuestEditDto? = getGuestEdit()?.copy(age = null, heightFeet = null)

    fun isLimitAddTrackEnabled(): Boolean = preferences.getBoolean(LIMIT_AD_TRACKING)

    fun toggleLimitAddTrackEnabled() = preferences.putBoolean(LIMIT_AD_TRACKING, !isLimitAddTrackEnabled())

    fun isAdIdUpdatable(): Boolean = !isLimitAddTrackEnabled()

    private companion object {
        const val LIMIT_AD_TRACKING = "LIMIT_AD_TRACKING"
    }
}

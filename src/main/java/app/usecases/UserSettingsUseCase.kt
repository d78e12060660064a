package app.usecases

import user.GuestUser
import app.database.entities.ExternalIdentitiesEntity
import app.repository.MatchRepository

/**
 * Persists guest user settings through the match repository.
 */
class UserSettingsUseCase(
    private val repository: MatchRepository,
) {
    /**
     * Each call builds a fresh entity from the guest user and saves it. Repository exceptions
     * reach the caller unhandled.
     */
    suspend fun saveSettings(guestUser: GuestUser) {

        val entity = ExternalIdentitiesEntity(
            id = guestUser.id,
            name = guestUser.adId,
            phoneNumber = guestUser.year,
            email = guestUser.month,
            companyName = guestUser.email,
            jobTitle = guestUser.phone,
            specialArrow = guestUser.isAdEnabled,
            profileImageUrl = guestUser.isLimitAddTrackEnabled,
            description = guestUser.token,
            age = guestUser.age
        )
        repository.save(entity)
    }
}

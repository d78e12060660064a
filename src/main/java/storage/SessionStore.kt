package storage

import app.mapper3.toUserProfile
import app.repository.ProfileRepository
import user.GuestUser

/** The guest user this device stored, as the web views and the consent screens read it. */
class SessionStore(private val profileRepository: ProfileRepository) {

    /** Null before a guest was created. */
    suspend fun getGuestUser(): GuestUser? = profileRepository.guestLocalDataSource.load()?.toUserProfile()
}

/*
 * Copies a guest user's profile fields into an ExternalIdentitiesEntity and saves it through the
 * match repository.
 */
package app.usecases

import user.GuestUser
import app.database.entities.ExternalIdentitiesEntity
import app.repository.MatchRepository

class UserSettingsUseCase(
    private val repository: MatchRepository,
) {
    suspend fun saveSettings(guestUser: GuestUser) {

        // Some names change on the way: uuid becomes guestUuid, and verified and active become
        // isVerified and isActive.
        val entity = ExternalIdentitiesEntity(
            guestUuid = guestUser.uuid,
            name = guestUser.name,
            points = guestUser.points,
            level = guestUser.level,
            avatar = guestUser.avatar,
            email = guestUser.email,
            isVerified = guestUser.verified,
            isActive = guestUser.active,
            country = guestUser.country,
            tickets = guestUser.tickets,
            visits = guestUser.visits
        )
        repository.save(entity)
    }
}

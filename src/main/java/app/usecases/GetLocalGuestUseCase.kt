package app.usecases

import app.database.entities.ExternalIdentitiesEntity
import app.repository.ProfileRepository

/** The guest stored on this device, null before one was created. */
class GetLocalGuestUseCase(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(): ExternalIdentitiesEntity? = profileRepository.guestLocalDataSource.load()
}

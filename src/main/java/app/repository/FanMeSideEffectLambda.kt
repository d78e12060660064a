package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import mapping.toFanMeUser

class FanMeSideEffectLambda(
    private val repository: ProfileRepository,
    private val dto: FanMeUserDto,
) {
    suspend operator fun invoke() {
        // When nothing is stored, the mapped user is saved. When something is stored, the mapped
        // user replaces it.
        if (repository.fanLocalDataSource.load() == null) {
            repository.fanLocalDataSource.save(dto.toFanMeUser("", null))
        } else {
            repository.fanLocalDataSource.update(dto.toFanMeUser("", null))
        }
    }
}

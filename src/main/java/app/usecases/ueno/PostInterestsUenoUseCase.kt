package app.usecases.ueno

import app.async.Async
import app.logging.AppLogger
import app.onboarding.mapper.InterestsMapper
import app.onboarding.model.Interest
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository

/** Saves the Ueno user's chosen interests in the settings service. Any error comes back as a Failure. */
class PostInterestsUenoUseCase(
    private val repository: ProfileRepository,
) {
    suspend operator fun invoke(userId: String, interests: List<Interest>): Async<AppError, Any> = try {
        val request = with(InterestsMapper) { interests.toInterestsDto() }
        Async.Success(repository.saveInterests(userId, request))
    } catch (t: Throwable) {
        AppLogger.d(t)
        Async.Failure(ErrorMapper.toAppError(t))
    }
}

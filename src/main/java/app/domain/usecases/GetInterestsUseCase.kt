package app.domain.usecases

import android.content.Context
import app.content.model.UserSession
import app.async.Async
import app.async.exhaustive
import app.format.logMessage
import app.logging.AppLogger
import app.onboarding.mapper.InterestsMapper
import app.onboarding.model.Interest
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository

class GetInterestsUseCase(
    private val interestsRepository: ProfileRepository
) {
    suspend fun getInterests(
        context: Context,
        interests: List<Interest>,
        userSession: UserSession
    ): Async<AppError, List<Interest>> {

        // An empty preferredName falls back to fullName, then to "" when details or both names are
        // missing; whitespace-only preferredName is still used.
        val preferredName = userSession.accountDetails?.preferredName?.takeIf { it.isNotEmpty() }
            ?: userSession.accountDetails?.fullName ?: ""

        val result: Async<AppError, List<Interest>> = try {
            val dtoList = interestsRepository.getInterests(preferredName)

            Async.Success(
                InterestsMapper.toInterestsList(
                    dtoList = dtoList,
                    context = context,
                    currentInterests = interests
                )
            )
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }

        // Only Failure does work here; the Success arm keeps the when exhaustive and result is
        // returned unchanged.
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }
}

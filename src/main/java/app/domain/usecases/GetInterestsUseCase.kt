/*
 * Loads the interests saved for the signed-in account and maps them, together with the interests
 * the caller passes in, into a list of Interest models. Any error is debug-logged, mapped to an
 * AppError, written out as a readable message, and then returned inside Async rather than thrown.
 */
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

        // The fan's settings are kept under the account's id, where its interests are saved.
        val settingsId = userSession.accountDetails?.id.orEmpty()

        // The mapping sits inside the try as well, so its errors take the same path as fetch
        // errors.
        val result: Async<AppError, List<Interest>> = try {
            val dtoList = interestsRepository.getInterests(settingsId)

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

        // Only failures produce output here, and the result is returned untouched.
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }
}

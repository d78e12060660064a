/*
 * Loads one guest user, fixed at construction by guestId, through the repository that
 * GetGuestUserDruidUseCase exposes, and converts it with toGuestUser. Each invoke refetches.
 * Results go through the same Success or Failure, logging and ResultHandler sequence as the other
 * use cases.
 */
package app.auth.druid

import app.format.logMessage
import app.repository.AppError
import error.mapping.DspErrorMapper
import app.repository.ErrorMapper
import app.mapper3.toGuestUser
import app.async.Async as Result
import app.async.ResultHandler
import user.GuestUser
import app.logging.AppLogger

class GuestUserFetchLambda(
    private val useCase: GetGuestUserDruidUseCase,
    private val guestId: String
    ) {

    suspend operator fun invoke(): Result<AppError, GuestUser> {
        val result = try {
            // Reaches into the use case's public repository directly, since the use case itself
            // adds no logic.
            Result.Success(useCase.repository.getGuestUser(guestId).toGuestUser())
        } catch (t: Throwable) {
            AppLogger.logError(t)
            Result.Failure(DspErrorMapper.toUiError(t))
        }

        when (result) {
            is Result.Success -> ResultHandler.handle(result.value)
            is Result.Failure -> {

                //controlar error
                logMessage(ErrorMapper.toMessage(result.error))
                //dispara un handler con el unit
                ResultHandler.handle(Unit)
            }
        }

        return result
    }


}

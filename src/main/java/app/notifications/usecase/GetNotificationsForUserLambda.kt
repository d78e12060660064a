/*
 * Fetches a user's notification settings as a map of string keys to booleans. A throw from the
 * repository call becomes a mapped error value instead of propagating, and a failure's message is
 * logged before the same result is returned.
 */
package app.notifications.usecase

import app.repository.AppError
import app.format.logMessage
import app.logging.AppLogger
import app.repository.ErrorMapper
import app.async.Async
import app.async.exhaustive

/** Lambda wrapper fetching the notification map of a user. */
class GetNotificationsForUserLambda(
    private val useCase: GetNotificationsForUserUseCase,
    private val userId: String,
    private val language: String,
) {
    /** Execute the use case and handle result. */
    suspend operator fun invoke(): Async<AppError, Map<String, Boolean>> {
        val result: Async<AppError, Map<String, Boolean>> =
            try {
                // userId and language are forwarded as given, and the returned map is wrapped
                // unchanged.
                Async.Success(useCase.api.getNotificationsForUser(userId, language))
            } catch (e: Throwable) {
                AppLogger.d(e)
                Async.Error(ErrorMapper.fromThrowable(e))
            }
        when (result) {
            is Async.Success -> result.data
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}

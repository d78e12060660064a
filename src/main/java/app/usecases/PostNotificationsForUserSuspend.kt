/*
 * Posts a guest user's notification settings map, with a language key and tag, through the
 * holder's repository and returns the response map as a success. The request values are fixed at
 * construction, so each invoke sends the values the instance was built with. A
 * CancellationException is rethrown so coroutine cancellation still propagates. Other throwables
 * are logged and wrapped as AppError failures, and their message is logged again.
 */
package app.usecases

import app.logging.AppLogger
import app.async.Async as Outcome
import app.async.exhaustive
import app.format.logMessage
import app.repository.AppError
import app.repository.toAppError
import app.repository.toMessage as toErrorMessage
import kotlin.coroutines.cancellation.CancellationException

class PostNotificationsForUserSuspend(
    val useCase : NotificationsUseCaseHolder,
    val guestUserId: String,
    val paramLangKey: String,
    val paramLangTag: String,
    val list: Map<String, Boolean>,
) {
    suspend operator fun invoke(): Outcome<AppError, Map<String, Boolean>> {
        val result: Outcome<AppError, Map<String, Boolean>> = try {
            val response: Map<String, Boolean> = useCase.repository.postNotificationsForUser(
                id = guestUserId,
                langKey = paramLangKey,
                langTag = paramLangTag,
                body = list,
            )
            Outcome.Success(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other throwable is logged and turned into an AppError rather than escaping the
            // coroutine.
            AppLogger.error(throwable)
            Outcome.Failure(throwable.toAppError())
        }

        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(result.value.toErrorMessage())
        }.exhaustive

        return result

    }
}

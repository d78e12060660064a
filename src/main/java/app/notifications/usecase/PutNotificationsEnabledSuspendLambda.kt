/*
 * Adds a suspend invoke operator to PutNotificationsEnabledUseCase that writes the enabled flag
 * through its repository and turns any thrown error into a Failure holding a mapped AppError.
 * Either way the outcome goes to ResultHandler, and the same Result is returned.
 */
package app.notifications.usecase

import app.repository.AppError
import app.repository.ErrorMapper
import app.logging.AppLogger
import app.format.logMessage
import app.async.Async as Result
import app.async.ResultHandler

suspend operator fun PutNotificationsEnabledUseCase.invoke(
    topic: String,
    subscriptionKey: String,
    enabled: Boolean,
): Result<AppError, Unit> {
    val result: Result<AppError, Unit> = try {
        repository.putNotificationsEnabled(
            topic = topic,
            subscriptionKey = subscriptionKey,
            enabled = enabled,
        )
        Result.Success(Unit)
    } catch (e: Throwable) {
        AppLogger.d(e)
        Result.Failure(ErrorMapper.toAppError(e))
    }

    when (result) {
        is Result.Success -> ResultHandler.handle(result.value)

        is Result.Failure -> {
            logMessage(ErrorMapper.toMessage(result.error))
            // After its message is logged, a failure still reaches the handler with Unit, just
            // like a success, so only the returned Result tells the two apart.
            ResultHandler.handle(Unit)
        }
    }
    return result
}

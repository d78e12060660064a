/*
 * Clears stored credentials through the profile repository and reports the outcome as Async,
 * logging any thrown error and mapping it to an AppError Failure.
 */
package app.usecases

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.clearCredentials
import kotlinx.coroutines.runBlocking

class LogoutUseCase(
    private val sessionManager: ProfileRepository
) {
    suspend operator fun invoke(): Async<AppError, Unit> = try {
        run {
            sessionManager::clearCredentials.invoke()
        }
        // Reached only if clearing did not throw.
        Async.Success(Unit)
    } catch (e: Throwable) {
        AppLogger.error(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}

/*
 * Asks the profile repository for the Druid login URL, passes it through m() and returns the
 * LoginUrlModel inside Success. Failures other than coroutine cancellation are logged, mapped to
 * an AppError by DspErrorMapper and returned as Failure. In both cases the outcome is handed to
 * ResultHandler first.
 */
package app.auth.druid

import app.repository.AppError
import error.mapping.DspErrorMapper
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.format.logMessage
import app.async.Async as Result
import app.async.ResultHandler
import app.profile.LoginUrlModel
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException
import com.google.android.gms.common.internal.m

class GetLoginUrlDruidUseCase(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(): Result<AppError, LoginUrlModel> {

        val result: Result<AppError, LoginUrlModel> = try {

            Result.Success(
                repository.getLoginUrlDruid().m()
            )

        } catch (e: CancellationException) {
            // Rethrown ahead of the Throwable catch, so a cancelled coroutine stops instead of
            // being reported as a login URL error.
            throw e
        } catch (t: Throwable) {
            AppLogger.logError(t)
            Result.Failure(DspErrorMapper.toUiError(t))
        }

        when (result) {

            is Result.Success -> {
                ResultHandler.handle(result.value)
            }

            is Result.Failure -> {

                // On failure the handler gets Unit, not the error; the AppError reaches the caller
                // through the returned result.
                logMessage(ErrorMapper.toMessage(result.error))

                ResultHandler.handle(Unit)
            }
        }

        return result
    }
}

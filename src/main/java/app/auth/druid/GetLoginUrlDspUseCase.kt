/*
 * Fetches the DSP login URL from the profile repository, passes it through m() and returns the
 * LoginUrlModel in Success, or a Failure holding the mapped AppError. The result is computed first
 * and then reported to ResultHandler: the value on success, or Unit plus a logged message on
 * failure. Only then is it returned, so the handler runs before the caller sees the outcome.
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

class GetLoginUrlDspUseCase(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(): Result<AppError, LoginUrlModel> {

        // Exceptions from getLoginUrlDsp or from m() are logged, then mapped to an AppError; cancellation is rethrown.
        val result: Result<AppError, LoginUrlModel> = try {

            Result.Success(
                repository.getLoginUrlDsp().m()
            )

        } catch (e: CancellationException) {
            // This clause must stay ahead of the Throwable catch: Kotlin tries catch clauses in
            // order, so swapping them would swallow cancellation.
            throw e
        } catch (t: Throwable) {

            AppLogger.logError(t)

            Result.Failure(
                DspErrorMapper.toUiError(t)
            )
        }

        when (result) {

            is Result.Success -> {
                ResultHandler.handle(result.value)
            }

            is Result.Failure -> {

                // ErrorMapper produces only the logged text, while the returned Failure keeps the
                // AppError itself.
                logMessage(ErrorMapper.toMessage(result.error))

                ResultHandler.handle(Unit)
            }
        }

        return result
    }
}

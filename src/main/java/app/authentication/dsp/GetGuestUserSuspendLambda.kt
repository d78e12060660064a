/*
 * Fetches a guest user for one string argument through GuestUserDataSource's repository and maps
 * it with toGuestUser. It returns Success or Failure instead of throwing, and the instance is
 * itself the suspend function to invoke.
 */
package app.authentication.dsp

import app.format.logMessage
import app.logging.AppLogger
import app.mapper3.toGuestUser
import user.GuestUser
import app.repository.AppError
import app.repository.ErrorMapper
import app.async.Async as Result
import app.async.ResultHandler
import error.mapping.DspErrorMapperSecond
import kotlinx.coroutines.CoroutineScope

internal class GetGuestUserSuspendLambda(
    private val source: GuestUserDataSource,
    private val argument: String,
) : suspend (CoroutineScope) -> Result<AppError, GuestUser> {

    override suspend fun invoke(scope: CoroutineScope): Result<AppError, GuestUser> =
        try {
            val data = source.api.getGuestUser(argument)
            Result.Success(data.toGuestUser())
        } catch (e: Throwable) {
            AppLogger.d(e)
            // Every Throwable, including one thrown by the mapping, ends here and becomes an
            // AppError via DspErrorMapperSecond.
            Result.Failure(DspErrorMapperSecond.toUiError(e))
        }.also { result ->
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> {
                        // Only failures reach this log, as their ErrorMapper message.
                        ErrorMapper.toMessage(result.error).logMessage()
                    }
                }
            )
        }

}

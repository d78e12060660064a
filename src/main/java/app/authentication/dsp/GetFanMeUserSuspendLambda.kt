/*
 * Loads the FanMe user for one string argument and maps it to AccountSettings typed as a fan,
 * returning Success or Failure instead of throwing. The network call is delegated to
 * FanMeSuspendLambda with the data source's ProfileRepository and runs on the IO dispatcher. Each
 * failure is logged both raw and as its ErrorMapper message.
 */
package app.authentication.dsp

import app.format.logMessage
import app.logging.AppLogger
import mappers.DtoMappers
import app.content.model.AccountSettings
import app.content.model.UserType
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FanMeSuspendLambda
import app.async.Async as Result
import app.async.ResultHandler
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import error.mapping.DspErrorMapperSecond
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class GetFanMeUserSuspendLambda(
    private val source: FanMeUserDataSource,
    private val argument: String,
) : suspend (CoroutineScope) -> Result<AppError, AccountSettings> {


    override suspend fun invoke(scope: CoroutineScope): Result<AppError, AccountSettings> {
        return try {
            // Adding NonCancellable means that once the fetch starts it runs to the end even if
            // the calling coroutine is cancelled, and Dispatchers.IO moves the work off the
            // caller's dispatcher.
            val data: FanMeUserDto = withContext(
                Dispatchers.IO.plus(NonCancellable)
            ) {
                FanMeSuspendLambda(
                    source.api,
                    argument
                )()
            }
            // The user type is fixed to FAN for every user mapped here.
            Result.Success(DtoMappers.fromFanMeUser(data, UserType.FAN, ""))
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(DspErrorMapperSecond.toUiError(e))
        }
            .also { result ->
                ResultHandler.exhaustive(
                    when (result) {
                        is Result.Success -> result.value
                        is Result.Failure -> {
                            ErrorMapper.toMessage(result.error).logMessage()
                        }
                    }
                )
            }
    }
}

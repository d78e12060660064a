/*
 * Runs the guest-user update once and reports it as an AsyncResult<DataError, Unit>. invoke reads
 * the language and country codes from AppLocale and hands them, with the two id lists, to a
 * PutGuestUserAction built on the repository of the owning PutGuestUserUseDruidCase. It returns
 * Success(Unit) when the action finishes without throwing. A Throwable is logged and mapped to a
 * Failure, and ResultHandler.handle runs on both paths.
 */
package app.auth.druid

import app.async.Async as AsyncResult
import app.async.ResultHandler
import app.format.logMessage
import app.content.AppLocale
import app.logging.AppLogger
import app.repository.AppError as DataError
import app.repository.ErrorMapper
import app.repository.PutGuestUserAction
import error.mapping.DspErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class PutGuestUserCoroutine(
    private val useCase: PutGuestUserUseDruidCase,
    private val followedTeams: List<String>,
    private val followedPlayers: List<String>
) {

    suspend operator fun invoke(): AsyncResult<DataError, Unit> {

        val result: AsyncResult<DataError, Unit> = try {

            // The locale codes are read inside the try, so an exception from AppLocale also ends
            // in a Failure.
            val deviceToken = AppLocale.languageCode()
            val deviceCode = AppLocale.countryCode()

            // NonCancellable lets the action run to completion even if the caller is cancelled.
            withContext(Dispatchers.IO + NonCancellable) {
                PutGuestUserAction(
                    repository = useCase.repository,
                    id = deviceToken,
                    followedIds = deviceCode,
                    addedIds = followedTeams,
                    removedIds = followedPlayers
                ).invoke()
            }

            AsyncResult.Success(Unit)

        } catch (e: Throwable) {
            AppLogger.error(e)
            AsyncResult.Failure(error = DspErrorMapper.toUiError(e))
        }

        // A failure is logged after mapping and hands Unit on instead of a value
        val handled = when (result) {
            is AsyncResult.Success -> result.value
            is AsyncResult.Failure -> {
                ErrorMapper.map(result.error).logMessage()
                Unit
            }
        }
        ResultHandler.handle(handled)

        return result
    }
}

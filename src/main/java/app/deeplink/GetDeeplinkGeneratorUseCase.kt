/*
 * Fetches a deeplink generator for a URL and wraps it as a Success holding a Deeplink built from
 * its scope URL, or as a Failure holding a mapped AppError. Failure messages are then logged, and
 * the unwrapped value goes to ResultHandler before the original result is returned.
 */
package app.deeplink

import app.async.Async
import app.async.Async as Result
import app.async.ResultHandler
import app.content.model.Deeplink
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.DeeplinkRepository
import app.repository.ErrorMapper
import kotlin.coroutines.cancellation.CancellationException

class GetDeeplinkGeneratorUseCase(
    private val repository: DeeplinkRepository
) {
    /**
     * Any Throwable from the repository other than cancellation is logged and returned as
     * Result.Failure rather than rethrown.
     */
    suspend fun generateDeeplink(url: String): Result<AppError, Deeplink> {
        val result: Result<AppError, Deeplink> = try {
            val deeplinkGeneratorDto = repository.getDeeplinkGenerator(url)
            // A null scopeUrl still counts as success and yields a Deeplink with empty text.
            Result.Success(Deeplink(deeplinkGeneratorDto.scopeUrl.orEmpty()))
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of becoming a Failure.
            throw cancellation
        } catch (throwable: Throwable) {
            AppLogger.error(throwable)
            Result.Failure(ErrorMapper.toAppError(throwable))
        }
        val handled = when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                logMessage(ErrorMapper.toMessage(result.error))
                Unit
            }
        }
        // Receives the Deeplink on success and Unit on failure.
        ResultHandler.handle(handled)
        return result
    }
}

/*
 * Sends a prospect's consent choices once and reports the outcome as an AsyncResult<DataError,
 * Unit>. invoke builds a PutProspectConsentsCoroutine on the ConsentsRepository held by
 * PutProspectUseCase, passing it the two strings and the two id lists. It returns Success(Unit) if
 * that call completes without throwing. Any Throwable is logged and mapped by DspErrorMapper into
 * a Failure, and ResultHandler.handle is called on both paths before the result is returned.
 */
package app.auth.druid

import app.async.Async as AsyncResult
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError as DataError
import app.repository.ErrorMapper
import app.repository.PutProspectConsentsCoroutine
import error.mapping.DspErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class PutProspectCoroutine(
    private val useCase: PutProspectUseCase,
    private val prospectName: String,
    private val prospectEmail: String,
    private val favouriteIds: List<String>,
    private val interestIds: List<String>
) {

    suspend operator fun invoke(): AsyncResult<DataError, Unit> {

        val result: AsyncResult<DataError, Unit> = try {
            // NonCancellable keeps the consent call running even if the awaiting coroutine is
            // cancelled, and the result is still built afterwards.
            withContext(Dispatchers.IO + NonCancellable) {
                PutProspectConsentsCoroutine(
                    repository = useCase.repository,
                    accessToken = prospectName,
                    prospectId = prospectEmail,
                    accepted = favouriteIds,
                    rejected = interestIds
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

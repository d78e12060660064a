package app.auth.druid

import app.async.Async as AsyncResult
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError as DataError
import app.repository.ErrorMapper
import app.repository.PrivacyPolicyRepository
import error.mapping.DspErrorMapper

class GetShowPrivacyPolicyUseCase(
    private val repository: PrivacyPolicyRepository
) {

    /**
     * Errors from the repository become a mapped Failure rather than propagating to the caller.
     */
    suspend fun fetchShowPrivacyPolicy(): AsyncResult<DataError, Boolean> {

        val result: AsyncResult<DataError, Boolean> = try {

            val dto = repository.getShowPrivacyPolicyDruid()
            // Only the show flag of the response is passed on.
            AsyncResult.Success(dto.show == true)

        } catch (e: Throwable) {
            AppLogger.error(e)
            AsyncResult.Failure(DspErrorMapper.toUiError(e))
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

        // The caller gets the original result, not the Unit handed to ResultHandler.
        return result
    }
}

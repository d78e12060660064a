/*
 * Loads the external identities for one id through ProfileRepository and returns them as a Result,
 * so callers receive an AppError value rather than an exception. Each failure is logged twice:
 * first the raw Throwable, then the mapped error's message.
 */
package app.authentication.dsp

import app.format.logMessage
import app.identities.ExternalIdentities
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.async.Async as Result
import app.async.ResultHandler
import com.google.android.gms.common.api.D
import error.mapping.DspErrorMapperSecond

class GetExternalIdentitiesDspUseCase(
    private val api: ProfileRepository
) {
    suspend fun fetchExternalIdentities(
        id: String
    ): Result<AppError, ExternalIdentities> {
        // data ops wrapped in try/catch with domain mapping
        val domainResult: Result<AppError, ExternalIdentities> = try {
            val dto = api.getExternalIdentities(id)
            // The repository DTO goes through D(), and that output becomes the Success value.
            Result.Success(dto.D())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(
                DspErrorMapperSecond.toUiError(e)
            )
        }

        // side effect for failures (e.g., logging) without changing data flow
        domainResult.also { result ->
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> {
                        ErrorMapper.toMessage(result.error).logMessage()
                    }
                }
            )
        }

        // The logging step only observes the result, so this is exactly what the try/catch
        // produced.
        return domainResult
    }
}

package app.authentication.dsp

import consents.ConsentsResponse
import app.format.logMessage
import app.logging.AppLogger
import app.mappers2.AppMappers.toConsentsInfo
import app.repository.AppError
import app.repository.ConsentsRepository
import app.repository.ErrorMapper
import app.async.Async as Result
import app.async.ResultHandler
import error.mapping.DspErrorMapperSecond

/**
 * Fetches the fan consents for an id; every failure, including one thrown by the mapper, comes
 * back as a Failure.
 */
class GetFanMeConsentsDspUseCase(
    private val consentsApi: ConsentsRepository
) {
    suspend fun fetchFanMeConsents(
        id: String
    ): Result<AppError, ConsentsResponse> {
        // data ops wrapped in try/catch with domain mapping
        val domainResult: Result<AppError, ConsentsResponse> = try {
            val dto = consentsApi.getFanMeConsents(id)
            Result.Success(dto.toConsentsInfo())
        } catch (e: Throwable) {
            // The throwable is logged before mapping, and the mapped message is logged separately
            // below.
            AppLogger.d(e)
            // map raw throwable to AppError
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
                        // log the failure
                        ErrorMapper.toMessage(result.error).logMessage()
                    }
                }
            )
        }

        // Returned as built; the logging step does not alter it.
        return domainResult
    }

    /** The fan consents of [userId], as the legal conditions screen asks for them. */
    suspend fun fetchConsents(userId: String): Result<AppError, ConsentsResponse> = fetchFanMeConsents(userId)
}

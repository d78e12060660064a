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
 * Same flow as the fan consents fetch, but through the guest consents call; failures, mapping ones
 * included, return as a Failure.
 */
class GetGuestConsentsDspUseCase(
    private val consentsApi: ConsentsRepository
) {
    suspend fun fetchGuestConsents(
        id: String
    ): Result<AppError, ConsentsResponse> {
        // data ops wrapped in try/catch with domain mapping
        val domainResult: Result<AppError, ConsentsResponse> = try {
            val dto = consentsApi.getGuestConsents(id)
            Result.Success(dto.toConsentsInfo())
        } catch (e: Throwable) {
            // The throwable is logged before mapping, and the mapped message is logged again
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

        // Unchanged by the logging step above.
        return domainResult
    }

    /** The guest consents of [id], as the legal conditions screen asks for them. */
    suspend fun getConsents(id: String): Result<AppError, ConsentsResponse> = fetchGuestConsents(id)
}

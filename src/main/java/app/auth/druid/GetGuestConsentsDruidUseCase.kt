/*
 * Loads a guest's consents from the consents repository and converts the DTO with toConsentsInfo
 * into a ConsentsResponse, returned as Success. If loading or converting throws, it is logged and
 * returned as a Failure holding an AppError from DspErrorMapper. The outcome is reported once to
 * ResultHandler before returning.
 */
package app.auth.druid

import app.mappers2.AppMappers.toConsentsInfo
import app.repository.AppError
import app.repository.ConsentsRepository
import error.mapping.DspErrorMapper
import app.repository.ErrorMapper
import app.format.logMessage
import consents.ConsentsResponse
import app.async.Async as Result
import app.async.ResultHandler
import app.logging.AppLogger

class GetGuestConsentsDruidUseCase(
    private val repository: ConsentsRepository
) {

    suspend operator fun invoke(guestId: String): Result<AppError, ConsentsResponse> {

        val result = try {

            // An exception here or in the conversion below lands in the same catch and is mapped
            // the same way.
            val dto = repository.getGuestConsents(guestId)

            Result.Success(dto.toConsentsInfo()) // Sirve para transformar todo de DTO a Model

        } catch (t: Throwable) {

            AppLogger.logError(t)

            Result.Failure(DspErrorMapper.toUiError(t))
        }

        // The handler receives a ConsentsResponse on success and Unit on failure.
        when (result) {

            is Result.Success ->

                ResultHandler.handle(result.value)

            is Result.Failure -> {

                logMessage(ErrorMapper.toMessage(result.error))

                ResultHandler.handle(Unit)

            }

        }

        return result
    }
}

/*
 * Fetches a prospect's consents by id from ConsentsRepository and converts them with
 * toConsentsInfo into a ConsentsResponse, the same conversion the guest consents lookup uses.
 * Exceptions are logged and turned into an AppError by DspErrorMapper. The Success or Failure is
 * built, reported to ResultHandler and then returned.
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

class GetProspectConsentsUseCase(
    private val repository: ConsentsRepository
) {

    suspend operator fun invoke(guestId: String): Result<AppError, ConsentsResponse> {

        val result = try {

            val dto = repository.getProspectConsents(guestId)

            Result.Success(dto.toConsentsInfo())

        } catch (t: Throwable) {

            AppLogger.logError(t)

            Result.Failure(
                DspErrorMapper.toUiError(t)
            )

        }

        // The handler receives a ConsentsResponse on success and Unit on failure, after the
        // ErrorMapper message is logged.
        when (result) {

            is Result.Success -> {
                ResultHandler.handle(result.value)
            }

            is Result.Failure -> {

                logMessage(ErrorMapper.toMessage(result.error))

                ResultHandler.handle(Unit)
            }
        }

        return result

    }
}

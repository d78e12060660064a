/*
 * Posts a guest prediction for a fixture id and wraps the repository's response message in a
 * Success. Any thrown error is logged, mapped to an AppError and returned as a Failure, whose
 * message is also passed to logMessage.
 */
package football.predictions.usecase

import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import repository.TeamNameLength
import app.repository.toAppError
import app.repository.toMessage
import app.async.Async as Result
import app.async.exhaustive

class PostPredictGuestUseCase(
    private val repository: TeamNameLength
) {
    suspend fun postPrediction(
        fixtureId: String,
        dto: PredictDto
    ): Result<AppError, String> {
        // Everything thrown by the repository call is caught here, so errors reach the caller as a
        // Failure value.
        val result: Result<AppError, String> = try {
            val response = repository.postPredictGuest(fixtureId, dto)
            Result.Success(response.message)
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(e.toAppError())
        }
        // The when is used as an expression so exhaustive makes both cases be handled; the Success
        // branch does nothing.
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(result.error.toMessage())
        }.exhaustive
        return result
    }
}

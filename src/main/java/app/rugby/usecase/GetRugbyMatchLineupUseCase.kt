/*
 * Fetches the team line-up for a match and maps it to a RugbyLineup, wrapping the outcome in
 * Success or, for any throwable, a Failure with an AppError after logging it.
 */
package app.rugby.usecase

import app.format.logMessage
import app.logging.AppLogger
import app.mappers.toLineup
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.async.Async as Result
import app.async.exhaustive
import rugby.RugbyLineup

class GetRugbyMatchLineupUseCase(
    private val repository: RugbyRepository
) {
    suspend operator fun invoke(matchId: String):
        Result<AppError, RugbyLineup> {
        val result: Result<AppError, RugbyLineup> = try {
            Result.Success(repository.getTeamLineUp(matchId).toLineup())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        // On failure, log the error's message
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        // Exceptions from the fetch or mapping reach the caller only as this Failure, not as
        // thrown errors.
        return result
    }
}

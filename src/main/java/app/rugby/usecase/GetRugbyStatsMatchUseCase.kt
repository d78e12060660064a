/*
 * Loads statistics for one match, converts them with toStatsMatch into a StatsMatch, and returns
 * them as Success; any throwable during loading or conversion is logged and returned as a Failure
 * holding the AppError that ErrorMapper produces.
 */
package app.rugby.usecase

import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import mapping.toStatsMatch
import app.async.Async as Result
import app.async.exhaustive
import rugby.StatsMatch

class GetRugbyStatsMatchUseCase(
    private val repository: RugbyRepository
) {
    suspend operator fun invoke(matchId: String):
            Result<AppError, StatsMatch> {
        val result: Result<AppError, StatsMatch> = try {
            Result.Success(repository.getStatsMatch(matchId).toStatsMatch())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        // On failure, log the error's message
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        // The same Result built in the try block is returned; the logging step does not alter it.
        return result
    }
}

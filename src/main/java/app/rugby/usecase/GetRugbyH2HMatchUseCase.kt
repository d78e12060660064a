/*
 * Loads head-to-head data for two teams from the repository and converts it with toH2hMatch into a
 * RugbyH2HMatch, returning a Failure with an AppError instead of throwing when the fetch or
 * conversion fails.
 */
package app.rugby.usecase

import app.format.logMessage
import app.logging.AppLogger
import app.mapping.toH2hMatch
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.async.Async as Result
import app.async.exhaustive
import rugby.RugbyH2HMatch

class GetRugbyH2HMatchUseCase(
    private val repository: RugbyRepository
) {
    suspend operator fun invoke(
        teamAId: String,
        teamBId: String
    ): Result<AppError, RugbyH2HMatch> {
        // teamAId and teamBId go to getH2HTeams in the order given, so swapping the arguments
        // changes the request.
        val result: Result<AppError, RugbyH2HMatch> = try {
            Result.Success(
                toH2hMatch(repository.getH2HTeams(teamAId, teamBId))
            )
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        // On failure, log the error's message
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}

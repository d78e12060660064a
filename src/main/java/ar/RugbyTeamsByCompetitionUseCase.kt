/*
 * Fetches the teams of one competition, maps them to RugbyTeamMatch and returns them as Async.
 * Thrown errors are logged and turned into AppError.
 */
package ar

import app.async.Async
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.mappers.toTeam
import app.repository.AppError
import app.repository.RugbyRepository
import app.repository.toAppError
import app.repository.toMessage
import rugby.RugbyTeamMatch

class RugbyTeamsByCompetitionUseCase(private val repository: RugbyRepository) {

    suspend fun fetchTeams(competitionId: String): Async<AppError, List<RugbyTeamMatch>> = runCatching {
        // A response whose data is null yields an empty list and Success, not Failure.
        repository.getRugbyTeamsByCompetitionAndSource(competitionId)
            .data.orEmpty()
            .map { it.toTeam() }
    }.fold(
        onSuccess = {
            Async.Success(it)
        },
        onFailure = {
            AppLogger.instance.d(it)
            Async.Failure(it.toAppError())
        }
    ).also {
        when (it) {
            is Async.Success -> ResultHandler.handle(it.value)
            is Async.Failure -> {
                // Failures are logged twice: first the raw throwable at debug level, then the
                // converted message.
                it.error.toMessage().logMessage()
                ResultHandler.handle(Unit)
            }
        }
    }
}

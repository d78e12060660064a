/*
 * Fetches one page of a team's games and maps the DTO through GamesMapper. It returns a Success,
 * or a Failure when fetching or mapping throws.
 */
package app.rugby.usecase

import app.async.Async as Result
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import rugby.RugbyGamesDataInfo
import app.team.mapping.GamesMapper

class GetRugbyTeamGamesUseCase(private val repository: RugbyRepository) {
    /**
     * page and pageSize have no defaults here and are passed unchanged to getTeamGames.
     */
    suspend operator fun invoke(teamId: String, page: Int, pageSize: Int): Result<AppError, RugbyGamesDataInfo> {
        val result = try {
            val dto = repository.getTeamGames(teamId, page, pageSize)
            Result.Success(GamesMapper.toGamesInfo(dto))
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        when (result) {
            is Result.Success -> ResultHandler.handle(result.value)
            is Result.Failure -> {
                // The error is logged as text and ResultHandler gets Unit, while the Failure
                // itself is returned to the caller.
                logMessage(ErrorMapper.toMessage(result.error))
                ResultHandler.handle(Unit)
            }
        }
        return result
    }
}

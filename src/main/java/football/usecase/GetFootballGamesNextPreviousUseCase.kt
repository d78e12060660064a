/*
 * Fetches the next and previous games for a game and team from the repository, maps each game that
 * is present to the model, and wraps the pair in a Success. Any throwable is logged and turned
 * into a Failure through ErrorMapper. A failure's message is then logged as well, and the original
 * result is returned unchanged.
 */
package football.usecase

import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import app.async.Async as Result
import app.async.ResultHandler
import com.weldaria.maker.repositories.remote.dto.games.GamesNextPreviousDto
import football.model.GamesNextPreviousResultDto
import ui.DtoMappers

class GetFootballGamesNextPreviousUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(gameId: String, teamId: String): Result<AppError, GamesNextPreviousResultDto> {
        val result: Result<AppError, GamesNextPreviousResultDto> = try {
            val dto: GamesNextPreviousDto = repository.getGamesNextPrevious(gameId, teamId)
            Result.Success(
                GamesNextPreviousResultDto(
                    nextGame = dto.nextGame?.let { DtoMappers.gamesItemToModel(it) },
                    previousGame = dto.previousGame?.let { DtoMappers.gamesItemToModel(it) }
                )
            )
        } catch (e: Throwable) {
            AppLogger.error(e)
            Result.Failure(ErrorMapper.fromThrowable(e))
        }
        // Failures are reported before the result is handed back to the caller
        val outcome: Any = when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                // For a thrown error this is a second log entry, after AppLogger.error in the
                // catch block.
                logMessage(ErrorMapper.toMessage(result.error))
            }
        }
        ResultHandler.exhaustive(outcome)
        // The result is returned as it is; outcome is only used for logging and the exhaustive
        // check.
        return result
    }
}

/*
 * Loads the next and previous games for a team and wraps them in a RugbyGamesNextPrevious, either
 * side of which may be null. The repository call and the mapping run inside a try, so an exception
 * from either becomes a Failure holding an AppError after being logged. A Failure's message is
 * logged once more before the Result is returned.
 */
package usecase

import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.team.mapping.GamesMapper
import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import rugby.RugbyGamesNextPrevious

class RugbyGamesNextPreviousUseCase(
    private val repository: RugbyRepository,
) {
    suspend operator fun invoke(teamId: String, editionId: String): Result<AppError, RugbyGamesNextPrevious> {
        val result: Result<AppError, RugbyGamesNextPrevious> = try {
            // The edition id is sent under the repository's gameId parameter.
            val dto = repository.getGamesNextPrevious(gameId = editionId, teamId = teamId)
            val nextGame = dto.nextGame?.let { GamesMapper.toGame(it) }
            val previousGame = dto.previousGame?.let { GamesMapper.toGame(it) }
            val match = RugbyGamesNextPrevious(nextGame, previousGame)
            Result.Success(match)
        } catch (t: Throwable) {
            AppLogger.d(t)
            Result.Failure(ErrorMapper.toAppError(t))
        }
        // Failures are logged; the result itself is returned unchanged
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result

    }
    }

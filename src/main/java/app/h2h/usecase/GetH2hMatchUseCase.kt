/*
 * Fetches a head-to-head match from the repository, maps it with AppMappers, and wraps the outcome
 * in an Async success or failure. Any exception thrown while fetching or mapping becomes a Failure
 * carrying its converted AppError.
 */
package app.h2h.usecase

import app.async.Async
import app.domain.player.H2hMatch
import app.format.logMessage
import app.mappers2.AppMappers
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import app.repository.toMessage
import app.logging.AppLogger

class GetH2hMatchUseCase(
    private val repository: FootballRepository
) {

    // ── H2H ───────────────────────────────────────────────────────────────────

    suspend operator fun invoke(
        gameId: String,
        editionId: String,
        matchId: String
    ): Async<AppError, H2hMatch> {
        val result = runCatching {
            Async.Success(with(AppMappers) { repository.getH2hMatch(gameId, editionId, matchId).toH2hStats() })
        }.getOrElse { cause ->
            AppLogger.logger.d(cause)
            Async.Failure(cause.toAppError())
        }
        // Failures are logged; the folded value is then passed on
        val handled: Any = when (result) {
            is Async.Success -> result.value
            is Async.Failure -> {
                logMessage(result.error.toMessage())
                Unit
            }
        }
        // The handler receives the mapped value on success or Unit on failure, while the caller
        // still gets the original Async result unchanged.
        Async.ResultHandler.handle(handled)
        return result
    }
}

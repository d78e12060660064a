/*
 * Fetches the events of one match, maps them to MatchEvents and returns an Async. Any throwable
 * from the fetch or the mapping is logged and turned into an AppError.
 */
package events.usecase

import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import app.async.Async
import app.async.ResultHandler
import app.logging.AppLogger
import app.domain.match.MatchEvents
import mappers.toEventsMatch

class GetEventsMatchUseCase(
    private val repository: FootballRepository
) {

    suspend operator fun invoke(matchId: String): Async<AppError, MatchEvents> {

        val result: Async<AppError, MatchEvents> = try {

            val dto = repository.getEventsMatch(matchId)

            Async.Success(
                toEventsMatch(dto)
            )

        } catch (throwable: Throwable) {

            AppLogger.logger.error(throwable)

            Async.Failure(
                ErrorMapper.toAppError(throwable)
            )
        }

        // On failure, outcome is whatever logMessage returns for the mapped message, not the
        // Async.
        val outcome = when (result) {

            is Async.Success -> result.value

            is Async.Failure ->
                logMessage(ErrorMapper.toMessage(result.error))
        }

        ResultHandler.handle(outcome)

        // The caller gets the same Async that was built above, whatever ResultHandler.handle did.
        return result
    }
}

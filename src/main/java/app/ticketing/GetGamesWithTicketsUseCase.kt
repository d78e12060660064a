/*
 * Fetches games with tickets for a form preset's source, team and competition, and maps the
 * response to a model wrapped as Success. Any other error is wrapped as a Failure carrying an
 * AppError. The success value, or Unit on failure, goes to ResultHandler before the same result is
 * returned.
 */
package app.ticketing

import app.domain.grid.FormPreset
import app.format.logMessage
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException
import games.TicketsData as RugbyRound
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import app.async.Async as Result
import app.async.ResultHandler
import ui.DtoMappers

class GetGamesWithTicketsUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(formPreset: FormPreset): Result<AppError, RugbyRound> {
        val result: Result<AppError, RugbyRound> =
            try {
                val dto = repository.getGamesWithTickets(
                    formPreset.source,
                    formPreset.team,
                    formPreset.competition
                )
                Result.Success(DtoMappers.ticketsDataToModel(dto))
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets coroutine cancellation propagate instead of being
                // turned into a Failure.
                throw e
            } catch (e: Throwable) {
                AppLogger.d(e)
                Result.Failure(ErrorMapper.toAppError(e))
            }
        // Failures are logged and handed on as Unit
        val handled: Any = when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                ErrorMapper.messageOf(result.error).logMessage()
                Unit
            }
        }
        // ResultHandler is called for both outcomes, so on failure it receives Unit rather than
        // the error.
        ResultHandler.handle(handled)
        return result
    }
}

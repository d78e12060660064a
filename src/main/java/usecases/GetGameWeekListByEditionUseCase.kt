/*
 * Fetches the game weeks for one edition from the football repository and maps them with
 * NewsMapper into a GameWeekList wrapped in an Outcome. Any error thrown by the fetch or the
 * mapping is logged and returned as a Failure.
 */
package usecases

import app.format.logMessage
import gameweeks.GameWeekList
import app.logging.AppLogger
import app.mapper3.NewsMapper
import app.async.Async as Outcome
import app.async.exhaustive
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository

class GetGameWeekListByEditionUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(edition: String): Outcome<AppError, GameWeekList> {
        val result: Outcome<AppError, GameWeekList> = try {
            val dto = repository.getGameWeeksByEdition(edition)
            Outcome.Success(NewsMapper.toGameWeekList(dto))
        } catch (e: Throwable) {
            AppLogger.error(e)
            // ErrorMapper turns the throwable into an AppError, so callers get an error value
            // rather than an exception.
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        // Only a failure needs handling: its message is logged.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}

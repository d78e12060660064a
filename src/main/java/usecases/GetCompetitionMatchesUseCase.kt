/*
 * Fetches one gameweek's games and maps them with DtoMappers.gamesDataInfoToModel into a
 * CalendarCompetition wrapped in an Outcome. A failure is logged by AppLogger.error, mapped by
 * ErrorMapper.fromThrowable and then logged again as a message.
 */
package usecases

import app.async.Async as Outcome
import app.async.exhaustive
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import games.CalendarCompetition
import ui.DtoMappers

/** The games of the gameweek [gameweekId] of the edition [editionId], by date. */
class GetCompetitionMatchesUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(editionId: String, gameweekId: String): Outcome<AppError, CalendarCompetition> {
        val result: Outcome<AppError, CalendarCompetition> = try {
            // The gameweek is sent as a single "gameweek" filter, and the repository is asked to
            // sort by "date".
            val filters = listOf(FilterDto(field = "gameweek", value = gameweekId)).encodeQueryMap()
            Outcome.Success(DtoMappers.gamesDataInfoToModel(repository.getGamesByEdition(editionId, filters, "date", null)))
        } catch (e: Throwable) {
            AppLogger.error(e)
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        // A failure's mapped message is logged; a success passes through untouched, and the same
        // result is returned.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}

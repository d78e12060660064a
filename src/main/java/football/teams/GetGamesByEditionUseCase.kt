package football.teams

import app.async.Async as Result
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import games.CalendarCompetition
import ui.DtoMappers

/**
 * The games of an edition that pass [filters], in the [sortBy] order; [pageSize] of them when
 * given, else all, and a team's games of the current gameweek. A failed request is a failure.
 */
class GetGamesByEditionUseCase(
    private val repository: FootballRepository
) {
    /** The games of the edition that pass [filters], by date. */
    suspend fun getGamesByEdition(editionId: String, filters: Map<String, String>): Result<AppError, CalendarCompetition> = invoke(editionId, filters)

    /** The games that the team [teamId] plays in the current gameweek of the competition [competitionId]. */
    suspend fun getTeamGamesOfCurrentGameweek(teamId: String, competitionId: String): Result<AppError, CalendarCompetition> = try {
        Result.Success(DtoMappers.gamesDataInfoToModel(repository.getMatchesCurrentGameweek(teamId, competitionId)))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Result.Failure(ErrorMapper.toAppError(e))
    }

    suspend operator fun invoke(
        editionId: String,
        filters: Map<String, String>,
        sortBy: String = "date",
        pageSize: Int? = null
    ): Result<AppError, CalendarCompetition> = try {
        Result.Success(DtoMappers.gamesDataInfoToModel(repository.getGamesByEdition(editionId, filters, sortBy, pageSize)))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Result.Failure(ErrorMapper.toAppError(e))
    }
}

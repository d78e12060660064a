/*
 * Both lookups query the filtered-teams endpoint with only an id filter, with no edition and no
 * sort, and keep the first row. invoke maps that row to a Team and passes every outcome to
 * ResultHandler. teamDetail maps it to a TeamCommon and reports nothing.
 */
package football.teams

import app.async.Async as Result
import app.async.ResultHandler
import app.data.coroutines.TeamMapper
import app.football.squad.Team
import app.common.model.TeamCommon
import app.team.mapping.toTeamModel
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

/**
 * A football team by its id, as the comparator and stats screens show it. A team the server
 * does not return is a failure.
 */
class GetTeamInfoUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(teamId: String): Result<AppError, Team> {
        val result: Result<AppError, Team> = try {
            // The team is looked up through a filter on the "id" field, which is encoded into the
            // request's query map.
            val filters = listOf(FilterDto(field = "id", value = teamId)).encodeQueryMap()
            // A null data list or an empty one throws here. The catch below turns that into a
            // Failure, just like a network error.
            val dto = repository.getFilteredTeams(editionId = null, sort = null, filters = filters)
                .data?.firstOrNull() ?: throw NoSuchElementException("team $teamId not found")
            Result.Success(TeamMapper.toTeam(dto, null))
        } catch (e: Throwable) {
            // The error is logged before it is mapped, so the original throwable is kept even
            // though callers only see the AppError.
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        // The handler runs before the return and sees either the team or the failure's message
        // text.
        when (result) {
            is Result.Success -> ResultHandler.handle(result.value)
            is Result.Failure -> ResultHandler.handle(logMessage(ErrorMapper.toMessage(result.error)))
        }
        return result
    }

    /** The same team with its detail (stats per competition, palette, venue), for the team page. */
    suspend fun teamDetail(teamId: String): Result<AppError, TeamCommon> = try {
        val filters = listOf(FilterDto(field = "id", value = teamId)).encodeQueryMap()
        val dto = repository.getFilteredTeams(editionId = null, sort = null, filters = filters)
            .data?.firstOrNull() ?: throw NoSuchElementException("team $teamId not found")
        // Unlike invoke, this result is returned without a call to ResultHandler.
        Result.Success(dto.toTeamModel(null))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Result.Failure(ErrorMapper.toAppError(e))
    }
}

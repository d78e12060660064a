/*
 * Fetches an edition's teams filtered to the given team-master ids, maps them to Team and returns
 * the outcome as Async. The outcome is also passed to ResultHandler: the list on success, or Unit
 * after logging the error message on failure.
 */
package football.teams

import app.async.Async
import app.async.ResultHandler
import app.data.coroutines.TeamMapper
import app.football.squad.Team
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger

class TeamsFilterByIdUseCase(private val api: FootballRepository) {
    suspend fun fetchTeams(
        editionId: String,
        team1Master: String?,
        team2Master: String?,
    ): Async<AppError, List<Team>> {
        val result: Async<AppError, List<Team>> = try {
            // Building dynamic filters
            val filters = mutableListOf<FilterDto>()

            // Team filter
            val teamIds = listOfNotNull(team1Master, team2Master)
                .filterNot { it.isBlank() }
                .joinToString(",")
            // Null and blank ids are dropped before joining, so ("A", null) gives "A" and ("A",
            // "B") gives "A,B". With neither id, the filter is still sent with an empty value.
            filters.add(FilterDto("teamMaster", "in", teamIds))

            val queryMap = encodeQueryMap(filters)
            val response = api.getFilteredTeams(
                editionId, null, queryMap
            )

            // A null data list gives a success holding an empty list.
            Async.Success(response.data?.map { TeamMapper.toTeam(it, null) } ?: emptyList())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Async.Error(ErrorMapper.toAppError(e))
        }
        val value: Any = when (result) {
            is Async.Success -> result.value
            is Async.Failure -> {
                logMessage(ErrorMapper.toMessage(result.error))
                Unit
            }
        }
        ResultHandler.handle(value)
        return result
    }


}

package app.teams

import app.async.Async as Result
import app.data.coroutines.TeamMapper
import app.football.squad.Team
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import kotlin.coroutines.cancellation.CancellationException
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

/**
 * The teams that pass [filter], in [sortBy] order. [mode] is the competition's origin
 * ("master" or "client") as the comparator asks for it; the repository's team list answers both.
 */
class GetTeamsUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(mode: String, sortBy: String, filter: List<FilterDto>): Result<AppError, List<Team>> =
        try {
            val teams = repository.getFilteredTeams(editionId = null, sort = sortBy, filters = filter.encodeQueryMap())
            Result.Success(teams.data.orEmpty().map { TeamMapper.toTeam(it, null) })
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.Failure(t.toAppError())
        }
}

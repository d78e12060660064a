/*
 * Builds one competition filter and asks the repository for the matching teams, sorted by name.
 * Each returned DTO is mapped through TeamMapper into a TeamEdition, whose id, team and venue all
 * come from the mapped team. The try covers the whole chain, so a mapping error is caught as well
 * as a network one.
 */
package comparison

import app.async.Async
import app.data.coroutines.TeamMapper
import app.football.squad.TeamEdition
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import app.teamstats.Group
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

/**
 * The teams of a competition, by name: the team filter of the players comparator's search sheet.
 * Any failure becomes a Failure.
 */
class GetPlayerComparisonUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(competitionId: String): Async<AppError, List<TeamEdition>> = try {
        val filters = listOf(FilterDto(field = "competition", condition = "eq", value = competitionId))
        // Null data gives an empty Success rather than a Failure.
        val teams = repository.getFilteredTeams(null, "name", filters.encodeQueryMap()).data.orEmpty()
        Async.Success(teams.map { dto ->
            val team = TeamMapper.toTeam(dto, competitionId)
            TeamEdition(id = team.id, team = team, venue = team.venue, group = Group("", "", "", null))
        })
    } catch (t: Throwable) {
        Async.Failure(t.toAppError())
    }
}

/*
 * Suspending callable that maps a TeamEditionDto through TeamMapper.mapTeamEdition and returns
 * that result.
 */
package football.teams

import app.data.coroutines.TeamMapper
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto

class TeamEditionCarouselCoroutine {
    suspend operator fun invoke(input: TeamEditionDto) = TeamMapper.mapTeamEdition(input)
}

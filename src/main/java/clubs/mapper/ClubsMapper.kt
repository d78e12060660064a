package clubs.mapper

import app.mappers3.ModelMappers.toGroup as toModel
import com.weldaria.maker.repositories.remote.dto.peltarel.ClubsListDto
import app.data.ClubEntry
import app.data.ClubGroup
import app.mapping3.toVenue as toModel
import app.data.coroutines.TeamMapper
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto

/**
 * A null total gives count 0 and null data gives an empty list. count comes from total, so it need
 * not equal clubs.size.
 */
fun ClubsListDto.toClubsList(): ClubGroup {
    return ClubGroup(
        count = total ?: 0,
        clubs = data?.map {
            ClubEntry(
                id = it.id.orEmpty(),
                team = it.team?.toModel(),
                group = it.group?.toModel(),
                venue = it.venue?.toModel(),
            )
        } ?: emptyList()
    )
}

/** A club's team as the football squad models it, with no competition tag. */
private fun TeamDto.toModel() = TeamMapper.toTeam(this, null)

package clubs.mapper

import app.mappers3.toModel
import com.weldaria.maker.repositories.remote.dto.peltarel.ClubsListDto
import model.ClubEntry
import model.ClubGroup
import mappers.toModel

/**
 * A null total gives count 0 and null data gives an empty list. count comes from total, so it need
 * not equal items.size.
 */
fun ClubsListDto.toClubsList(): ClubGroup {
    return ClubGroup(
        count = total ?: 0,
        items = data?.map {
            ClubEntry(
                id = it.id.orEmpty(),
                team = it.team?.toModel(),
                group = it.group?.toModel(),
                venue = it.venue?.toModel(),
            )
        } ?: emptyList()
    )
}

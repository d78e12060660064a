package mappers

import app.domain.period.MatchDetails
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto

/** The period of a match event or comment; a missing field is empty. */
fun periodToModel(dto: PeriodDto): MatchDetails = MatchDetails(
    id = dto.id.orEmpty(),
    name = dto.name.orEmpty(),
    shortName = dto.shortName.orEmpty(),
    type = dto.type.orEmpty(),
)

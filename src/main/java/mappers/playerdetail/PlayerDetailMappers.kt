package mappers.playerdetail

import app.football.squad.Position
import app.mapping3.toVenue
import app.venue.Venue
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import mappers.DtoMappers
import playerdetail.Gender
import playerdetail.PreferredFoot

/** The player detail DTOs as models, in the extension form the game mappers call them. */
fun GenderDto.toGender(): Gender = DtoMappers.toGender(this)

fun PreferredFootDto.toModel(): PreferredFoot = DtoMappers.toPreferredFoot(this)

fun VenueDto.toModel(): Venue = toVenue()

/** A missing order becomes -1 and missing texts become empty. */
fun PositionDto.toModel(): Position = Position(
    id = id.orEmpty(),
    name = name.orEmpty(),
    singularName = singularName.orEmpty(),
    shortName = shortName.orEmpty(),
    position = position ?: -1,
    type = type.orEmpty(),
    fieldPosition = fieldPosition.orEmpty(),
)

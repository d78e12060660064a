package app.mapping3

import app.venue.Venue
import com.weldaria.maker.repositories.remote.dto.players.VenueDto

/** The venue mapping in its static form (see VenueDto.toVenue). */
object StadiumMapperKt {
    @JvmStatic
    fun toVenue(dto: VenueDto): Venue = dto.toVenue()
}

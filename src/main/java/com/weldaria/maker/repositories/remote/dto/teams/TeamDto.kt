/*
 * Describes the JSON shape of a team as it comes from the remote service. Moshi's @Json
 * annotation, imported here as JsonName, maps each wire key onto a Kotlin property. The class
 * nests other DTOs for venue, images, gender, colour palette, stats and competition editions, so
 * parsing a team also parses those objects.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.garroza.TeamStatsDto

import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable and has no default value, so any code that reads this class must
 * handle null for each field. Being a data class, it gets value-based equals, hashCode and copy.
 * Almost every key matches its property name exactly. The one exception is the wire key
 * ticketsUrl, which fills the property ticketsURL, so renaming that property only works if the
 * annotation's name string stays unchanged.
 */
data class TeamDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "shortName") val shortName: String?,
    @JsonName(name = "nickname") val nickname: String?,
    @JsonName(name = "displayName") val displayName: String?,
    @JsonName(name = "street") val street: String?,
    @JsonName(name = "postalCode") val postalCode: String?,
    @JsonName(name = "venue") val venue: VenueDto?,
    @JsonName(name = "foundationDate") val foundationDate: String?,
    @JsonName(name = "shield") val shield: String?,
    @JsonName(name = "shieldUrl") val shieldUrl: String?,
    @JsonName(name = "slug") val slug: String?,
    @JsonName(name = "image")  val image: ImageDto?,
    @JsonName(name = "teamMaster") val teamMaster: String?,
    @JsonName(name = "mainTeam") val mainTeam: Boolean?,
    @JsonName(name = "gender") val gender: GenderDto?,
    @JsonName(name = "headerImage")  val headerImage: ImageDto?,
    @JsonName(name = "streakGame") val streakGame: List<String>?,
    @JsonName(name = "stats") val stats: List<TeamStatsDto>?,
    @JsonName(name = "webPageUrl") val webPageUrl: String?,
    @JsonName(name = "facebookUrl") val facebookUrl: String?,
    @JsonName(name = "twitterUrl") val twitterUrl: String?,
    @JsonName(name = "instagramUrl") val instagramUrl: String?,
    @JsonName(name = "venueAreaId") val venueAreaId: String?,
    @JsonName(name = "venueName") val venueName: String?,
    @JsonName(name = "colorAccent") val colorAccent: String?,
    @JsonName(name = "palette") val palette: BaseColorPaletteDto?,
    @JsonName(name = "ownTeam") val ownTeam: Boolean?,
    @JsonName(name = "isClickable") val isClickable: Boolean?,
    @JsonName(name = "wscTags") val wscTags: List<String>?,
    @JsonName(name = "editions") val editions: List<EditionByCompetitionDto>?,
    @JsonName(name = "city") val city: String?,
    @JsonName(name = "ticketsUrl") val ticketsURL: String?,
    @JsonName(name = "storeUrl") val storeUrl: String?,
    @JsonName(name = "about") val about: String?,
)

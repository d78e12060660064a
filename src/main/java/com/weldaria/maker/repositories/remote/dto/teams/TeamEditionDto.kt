/*
 * Moshi maps one team edition entry: an id plus nested TeamDto, VenueDto and GroupDto objects,
 * each read from its matching JSON key and all four nullable.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.squareup.moshi.Json

data class TeamEditionDto(
    @Json(name = "id")
    val id:String?,

    @Json(name = "team")
    val team:TeamDto?,

    @Json(name = "venue")
    val venue:VenueDto?,

    @Json(name = "group")
    val group:GroupDto?

)

/*
 * Same shape as TeamsDto, but "data" holds TeamEditionDto entries instead of teams.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

data class TeamsEditionDto(
    @Json(name = "total")
    val total:Int?,

    @Json(name = "data")
    val data:List<TeamEditionDto>?

)

/*
 * Team list from JSON where both "total" and "data" are nullable, unlike TeamDtoList.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

data class TeamsDto(
    @Json(name = "total")
    val total:Int?,

    @Json(name = "data")
    val data:List<TeamDto>?
)

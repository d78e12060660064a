/*
 * Moshi maps a team page: an optional "total" count and a non-null "data" list.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json

data class TeamDtoList(
    @Json(name = "total")
    val total:Int?,

    @Json(name = "data")
    val data:List<TeamDto>
)

/*
 * Maps nationality JSON fields, builds a fixed sample instance, and collects codes.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class NationalityDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "code") val code: String?,
)

fun NationalityDtoMock(): NationalityDto {
    return NationalityDto(
        id = "id",
        name = "name",
        code = "code"
    )
}

/**
 * The result always has two entries, and a null argument or code leaves null in its slot.
 */
fun getNationalities(
    nationality: NationalityDto?,
    secondNationality: NationalityDto?
) = listOf(
    nationality?.code,
    secondNationality?.code,
)

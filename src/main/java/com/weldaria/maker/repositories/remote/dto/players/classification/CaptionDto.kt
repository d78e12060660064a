/*
 * Describes a standings caption with its name, colour and type.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json

data class CaptionDto(
    @Json(name = "name") val name: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "type") val type: String?
) {
    companion object {
        /**
         * Defined as a getter, so each read builds a new CaptionDto with three empty strings.
         */
        val emptyMock get() = CaptionDto("", "", "")
    }
}

/**
 * Builds a fixed sample CaptionDto.
 */
fun CaptionDtoMock() = CaptionDto("Promotion", "#2E7D32", "promotion")

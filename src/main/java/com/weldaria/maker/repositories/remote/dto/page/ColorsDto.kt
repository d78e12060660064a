/*
 * Maps a JSON object holding a type string and two color strings, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class ColorsDto(
    @JsonName(name = "type") val type: String?,
    @JsonName(name = "color1") val color1: String?,
    @JsonName(name = "color2") val color2: String?
)

/*
 * Moshi-mapped audio item: id, name, url, type, file name and format, all nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.audio

import com.squareup.moshi.Json

data class AudioDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "fileName") val fileName: String?,
    @Json(name = "format") val format: String?
)

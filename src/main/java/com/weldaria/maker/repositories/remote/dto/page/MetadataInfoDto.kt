/*
 * Holds a metadata list reply: a total plus the entries under "data".
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class MetadataInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<MetadataDto>?
)

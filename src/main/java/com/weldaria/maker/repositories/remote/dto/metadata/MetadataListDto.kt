/*
 * Wraps a list of MetadataDto entries found under the JSON key "data".
 */
package com.weldaria.maker.repositories.remote.dto.metadata

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

data class MetadataListDto(
    @Json(name = "data") val data: List<MetadataDto>?
)

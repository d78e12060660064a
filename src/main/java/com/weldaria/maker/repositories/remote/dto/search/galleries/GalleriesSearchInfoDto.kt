/*
 * Gallery search section: reported total plus gallery hits, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.search.galleries

import com.squareup.moshi.Json as JsonName

data class GalleriesSearchInfoDto(
    @JsonName(name = "total") val total: Int?,
    @JsonName(name = "data") val data: List<GalleriesSearchDto>?
)

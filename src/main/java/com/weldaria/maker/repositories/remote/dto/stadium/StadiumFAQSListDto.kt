/*
 * Moshi record for the FAQ list; data defaults to an empty list when the key is missing.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json

data class StadiumFAQSListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<FaqDto> = emptyList()
)

/*
 * Root wrapper for the topStats key, the only non-nullable property among these types.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.squareup.moshi.Json as JsonName

data class TopStatsDto(
    @JsonName(name = "topStats") val topStats: TopScorerListDto
)

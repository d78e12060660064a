package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json as k_2

/**
 * Nothing ties total to data's size; either may be null.
 */
data class AccumulatedStatsInfoDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<AccumulatedStatItemDto>?
)

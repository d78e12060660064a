/*
 * Nested score of a Top10ItemDto: a value and its ranking, both nullable integers.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.squareup.moshi.Json as JsonName

data class Top10RankingDto(
    @JsonName(name = "value") val value: Int?,
    @JsonName(name = "ranking") val ranking: Int?
)

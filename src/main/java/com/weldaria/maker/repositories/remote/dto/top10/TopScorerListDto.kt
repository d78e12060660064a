/*
 * Wraps the top-scorer entries, which come only from the JSON goals key.
 */
package com.weldaria.maker.repositories.remote.dto.top10

import com.squareup.moshi.Json as JsonName

data class TopScorerListDto(
    @JsonName(name = "goals") val goals: List<TopScorerItemDto>?
)

/*
 * Holds an edition list reply: a total plus the editions under "data".
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.squareup.moshi.Json

data class EditionsListByCompetitionDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<EditionByCompetitionDto>?
)

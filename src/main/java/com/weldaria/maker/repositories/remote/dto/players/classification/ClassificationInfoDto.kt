/*
 * Holds a classification reply: a total plus the items under "data".
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json

data class ClassificationInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<ClassificationItemDto>?
)

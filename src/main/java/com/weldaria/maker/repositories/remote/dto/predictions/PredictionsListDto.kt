/*
 * Moshi record for a list of predictions: a total count and the data list.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

import com.squareup.moshi.Json

data class PredictionsListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<PredictionsDto>?
)

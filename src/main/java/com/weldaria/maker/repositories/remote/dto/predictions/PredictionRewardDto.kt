/*
 * Moshi record for the reward a prediction offers: a name and an image, plus two title pairs, one
 * for the incentive texts and one for the success texts, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class PredictionRewardDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "incentiveTitle") val incentiveTitle: String?,
    @Json(name = "incentiveSubtitle") val incentiveSubtitle: String?,
    @Json(name = "successTitle") val successTitle: String?,
    @Json(name = "successSubtitle") val successSubtitle: String?,
    @Json(name = "image") val image: ImageDto?
)

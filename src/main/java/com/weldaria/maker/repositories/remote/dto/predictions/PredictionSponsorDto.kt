/*
 * Moshi record for a prediction's sponsor: a format, a list of strings and an active flag.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

import com.squareup.moshi.Json

data class PredictionSponsorDto(
    @Json(name = "format") val format: String?,
    @Json(name = "collection") val collection: List<String>?,
    @Json(name = "active") val active: Boolean?
)

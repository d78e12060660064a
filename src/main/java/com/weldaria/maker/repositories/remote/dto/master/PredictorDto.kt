/*
 * Carries the predictor enabled flag, which is null when the JSON omits it.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class PredictorDto (
    @Json(name = "enabled") val enabled: Boolean?,
)

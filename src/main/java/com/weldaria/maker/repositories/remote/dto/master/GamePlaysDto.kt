/*
 * Wraps the optional predictor settings object from the gamePlays JSON section.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class GamePlaysDto (
    @Json(name = "predictor") val predictor: PredictorDto?,
)

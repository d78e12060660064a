package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json as k_2

/**
 * predictor may be null, so predictor?.enabled can also come out null.
 */
data class GamePlaysDto (
    @k_2(name = "predictor") val predictor: PredictorDto?,
)

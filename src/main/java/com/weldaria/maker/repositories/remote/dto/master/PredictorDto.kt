package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json as k_2

/**
 * enabled is Boolean?, so null is a third state besides true and false.
 */
data class PredictorDto (
    @k_2(name = "enabled") val enabled: Boolean?,
)

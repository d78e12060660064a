/*
 * Wraps a response with a nullable total and a nullable list of per-game broadcaster entries.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class BroadcastersMatchResponseDto(

    @Json(name = "total")
    val total: Int?,

    @Json(name = "data")
    val data: List<BroadcastersMatchDto>?,

    )

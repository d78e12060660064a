/*
 * Wraps a nullable total and a nullable flat list of broadcasters, not grouped by game.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json

data class BroadcastersResponseDto(

    @Json(name = "total")
    val total: Int?,

    @Json(name = "data")
    val data: List<BroadcastersDto>?,

    )

/*
 * Wraps a list of tracks with its total, and either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class TrackResponseDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<TrackDto>?,
)

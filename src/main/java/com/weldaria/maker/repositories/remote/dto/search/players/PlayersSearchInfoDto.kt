/*
 * Holds the player search response: an overall total plus the PlayersSearchDto list, both
 * nullable.
 */
package com.weldaria.maker.repositories.remote.dto.search.players

import com.squareup.moshi.Json

data class PlayersSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<PlayersSearchDto>?
)

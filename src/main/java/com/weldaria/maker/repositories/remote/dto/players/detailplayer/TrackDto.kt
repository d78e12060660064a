/*
 * Maps a track entry that links an id to a nullable game.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class TrackDto(
    @Json(name = "id") val id: String?,
    @Json(name = "game") val game: GameDto?,
)

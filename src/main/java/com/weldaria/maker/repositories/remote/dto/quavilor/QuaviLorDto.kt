/*
 * Moshi record linking a game id and a widget id to its winnerPlayer, a QuaviLorPlayerDto.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

data class QuaviLorDto(
    @Json(name = "id") val id: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "widgetId") val widgetId: String?,
    @Json(name = "winnerPlayer") val winnerPlayer: QuaviLorPlayerDto?
)

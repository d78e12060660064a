/*
 * Pairs a player with stats typed Any?, which Moshi reads as untyped maps, lists or plain values.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto

data class PlayerStatsDto(
    @Json(name = "player") val player: PlayerDto?,
    @Json(name = "stats") val stats: Any?
)

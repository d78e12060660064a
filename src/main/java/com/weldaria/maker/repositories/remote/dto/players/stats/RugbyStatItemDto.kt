package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json as k_2

/**
 * Each field pairs one stat value with its player; any may be null.
 */
data class RugbyStatItemDto(
    @k_2(name = "scoring.tryScored") val tryScored: StatPlayerItemDto?,
    @k_2(name = "defence.tackle") val tackle: StatPlayerItemDto?,
    @k_2(name = "attack.metresMade") val metresMade: StatPlayerItemDto?,
)

/*
 * Maps three dotted JSON keys, which Moshi matches as literal names, to one stat-and-player entry
 * each.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.squareup.moshi.Json

data class RugbyStatItemDto(
    @Json(name = "scoring.tryScored") val tryScored: StatPlayerItemDto?,
    @Json(name = "defence.tackle") val tackle: StatPlayerItemDto?,
    @Json(name = "attack.metresMade") val metresMade: StatPlayerItemDto?,
)

/*
 * Maps a preferred-foot JSON object, and any absent field becomes null.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.squareup.moshi.Json

data class PreferredFootDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
)

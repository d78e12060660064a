/*
 * Moshi-mapped pair of a button's label and its URL, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class ButtonDto(
    @Json(name = "name") val name: String?,
    @Json(name = "buttonUrl") val buttonUrl: String?
)

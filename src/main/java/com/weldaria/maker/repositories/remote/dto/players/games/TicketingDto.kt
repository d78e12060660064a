/*
 * Holds a ticketing target URL and its buttons, both optional in the JSON.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json as JsonName

data class TicketingDto(
    @JsonName(name = "urlTarget")
    val urlTarget: String?,
    @JsonName(name = "buttons")
    val buttons: List<ButtonDto>?
)

package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/** A ticket's status and the game it is for. */
data class TicketStatusDto(
    @Json(name = "status") val status: String?,
    @Json(name = "game") val game: TicketGameDto?
)

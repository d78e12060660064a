/*
 * Moshi record for a ticket booking: event, season, game and package ids and the ticket number,
 * all nullable strings.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class BookTicketDto(
    @Json(name = "eventId") val eventId: String?,
    @Json(name = "seasonId") val seasonId: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "packageId") val packageId: String?,
    @Json(name = "ticketNumber") val ticketNumber: String?
)

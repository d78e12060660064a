/*
 * Moshi record for one ticket. It holds the holder's name, surname, document number, email and
 * phone, the game it is for by id, name and date, and an image string.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class TicketDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "surname") val surname: String?,
    @Json(name = "documentNumber") val documentNumber: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "gameName") val gameName: String?,
    @Json(name = "gameDate") val gameDate: String?,
    @Json(name = "image") val image: String?
)

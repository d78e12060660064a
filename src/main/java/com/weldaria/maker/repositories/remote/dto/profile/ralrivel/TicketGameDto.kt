/*
 * Moshi record for a ticket's game; unlike the string ids elsewhere, its id is an Int.
 */
package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

data class TicketGameDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "date") val date: String?
)

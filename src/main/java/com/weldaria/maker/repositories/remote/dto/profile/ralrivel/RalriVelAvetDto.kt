package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/** Which digital-pass features the product turns on. */
data class RalriVelAvetDto(
    @Json(name = "profile") val profile: AvetFlagDto?,
    @Json(name = "giveClub") val giveClub: AvetFlagDto?,
    @Json(name = "bookTicket") val bookTicket: AvetFlagDto?,
    @Json(name = "walletPartner") val walletPartner: AvetFlagDto?
)

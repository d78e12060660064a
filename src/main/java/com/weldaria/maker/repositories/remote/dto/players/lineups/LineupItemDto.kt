package com.weldaria.maker.repositories.remote.dto.players.lineups

import com.squareup.moshi.Json as k_2

/**
 * All fields are nullable; starting, captain and manager may be null, which callers must treat
 * apart from false.
 */
data class LineupItemDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "player")
    val player: LineupPlayerDto?,
    @k_2(name = "position")
    val position: Int?,
    @k_2(name = "shirtNumber")
    val shirtNumber: Int?,
    @k_2(name = "formationPlace")
    val formationPlace: Int?,
    @k_2(name = "formationPlaceSecondary")
    val formationPlaceSecondary: Int?,
    @k_2(name = "starting")
    val starting: Boolean?,
    @k_2(name = "captain")
    val captain: Boolean?,
    @k_2(name = "manager")
    val manager: Boolean?
)

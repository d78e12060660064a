/*
 * Describes a gameweek that Moshi decodes and links to its round. The companion offers two sample
 * instances, and each is built by a getter that creates a new object on every access.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.weldaria.maker.repositories.remote.dto.teams.competition.GameWeekRoundDto

import com.squareup.moshi.Json

data class GameweekDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "week") val week: Int?,
    @Json(name = "current") val current: Boolean?,
    @Json(name = "round") val round: GameWeekRoundDto?,
) {
    companion object {
        /**
         * The text fields are blank, yet week is 8 and current is true, the same values mock uses.
         */
        val emptyMock get() = GameweekDto(
            id = "",
            name = "",
            shortName = "",
            week = 8,
            current = true,
            round = GameWeekRoundDto.emptyMock,
        )

        /**
         * Fills every field and takes its round from GameWeekRoundDto.mock.
         */
        val mock get() = GameweekDto(
            id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
            name = "Matchday 8",
            shortName = "M8",
            week = 8,
            current = true,
            round = GameWeekRoundDto.mock,
        )
    }
}

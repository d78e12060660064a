/*
 * Holds one entry of accumulated stats as Moshi decodes it from JSON, with every field nullable so
 * that missing keys become null.
 */
package com.weldaria.maker.repositories.remote.dto.players.stats

import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

import com.squareup.moshi.Json

data class AccumulatedStatItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "team") val team: TeamMatchDto?,
    @Json(name = "stats") val stats: Any?,
    @Json(name = "gamesPlayed") val gamesPlayed: Float?
) {

    companion object {
        /**
         * A custom getter, so each access builds a fresh mock instance instead of sharing one.
         */
        val mock get() = AccumulatedStatItemDto(
            id = "1",
            team = TeamMatchDto.getTeamMatchDtoMock(),
            stats = "",
            gamesPlayed = 19f
        )
    }
}

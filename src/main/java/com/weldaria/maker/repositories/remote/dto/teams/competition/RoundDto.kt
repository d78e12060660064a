/*
 * Describes a competition round: its id, name and type, its groups and gameweeks, and a
 * currentGameweek, each read by Moshi from the JSON key of the same name and all nullable. The
 * companion supplies a sample fixture and a blank fixture, both built from the GroupDto and
 * GameweekDto fixtures.
 */
package com.weldaria.maker.repositories.remote.dto.teams.competition

import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.squareup.moshi.Json

data class RoundDto(
    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "groups")
    val groups: List<GroupDto>?,

    @Json(name = "gameweeks")
    val gameweeks: List<GameweekDto>?,

    @Json(name = "currentGameweek")
    val currentGameweek: GameweekDto?
){


    companion object {

        /**
         * Getter-backed, so every read returns a fresh RoundDto rather than a shared one.
         */
        val mock: RoundDto
            get() = RoundDto(
                id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
                name = "Qualifier-Round",
                type = "cup",
                groups = listOf(GroupDto.mock),
                gameweeks =listOf(GameweekDto.mock) ,
                currentGameweek =GameweekDto.mock
            )

        /**
         * Strings are blank, but each list still holds one empty fixture rather than being empty,
         * unlike GameWeekRoundDto.emptyMock.
         */
        val emptyMock: RoundDto
            get() = RoundDto(
                id = "",
                name = "",
                type = "",
                groups = listOf(GroupDto.emptyMock),
                gameweeks =listOf(GameweekDto.emptyMock) ,
                currentGameweek =GameweekDto.emptyMock
            )



    }
}

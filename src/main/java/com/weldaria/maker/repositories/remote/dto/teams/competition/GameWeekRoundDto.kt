/*
 * Describes a round by id, name, type and groups, like RoundDto but without gameweeks or a current
 * gameweek. The companion offers two fixtures: mock, with sample values and one GroupDto.mock, and
 * emptyMock, with blank strings and an empty groups list.
 */
package com.weldaria.maker.repositories.remote.dto.teams.competition

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.squareup.moshi.Json

data class GameWeekRoundDto(
    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "groups")
    val groups: List<GroupDto>?,
){


    companion object {

        /**
         * Declared with a getter, so each read builds a new instance.
         */
        val mock: GameWeekRoundDto
            get() = GameWeekRoundDto(
                id = "23539fb9-73c1-4f26-9c84-f830a437ae88",
                name = "Regular",
                type = "table",
                groups = listOf(GroupDto.mock),

            )

        val emptyMock: GameWeekRoundDto
            get() = GameWeekRoundDto(
                id = "",
                name = "",
                type = "",
                groups = listOf(),

            )



    }
}

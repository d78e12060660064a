/*
 * Holds one standings row as Moshi decodes it from JSON, with each property bound to the key named
 * in its @Json annotation. Nested objects carry the row's gameweek, group, qualification, caption
 * and team, and the number fields hold its match record and table position. The companion gives a
 * placeholder row whose nested objects are themselves placeholders.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key missing from the payload leaves that value null, and
 * readers must handle null for each stat. points is a Float, while every other counter is an Int.
 */
data class ClassificationItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "qualify") val qualify: QualifyDto?,
    @Json(name = "qualifyMethod") val qualifyMethod: QualifyDto?,
    @Json(name = "caption") val caption: CaptionDto?,
    @Json(name = "team") val team: TeamGamesDto?,
    @Json(name = "played") val played: Int?,
    @Json(name = "points") val points: Float?,
    @Json(name = "won") val won: Int?,
    @Json(name = "drawn") val drawn: Int?,
    @Json(name = "lost") val lost: Int?,
    @Json(name = "goalsFor") val goalsFor: Int?,
    @Json(name = "goalsAgainst") val goalsAgainst: Int?,
    @Json(name = "goalDifference") val goalDifference: Int?,
    @Json(name = "pointsFor") val pointsFor: Int?,
    @Json(name = "pointsAgainst") val pointsAgainst: Int?,
    @Json(name = "position") val position: Int?,
    @Json(name = "previousPosition") val previousPosition: Int?,
    @Json(name = "triesFor") val triesFor: Int?,
    @Json(name = "triesAgainst") val triesAgainst: Int?,
    @Json(name = "differential") val differential: Int?,
) {
    companion object {
        /**
         * This is a getter, not a stored value, so each access builds a new instance. Nested
         * objects come from their own emptyMock and are therefore non-null, while every numeric
         * stat is null.
         */
        val emptyMock: ClassificationItemDto
            get() = ClassificationItemDto(
                id = "",
                gameweek = GameweekDto.emptyMock,
                group = GroupDto.emptyMock,
                qualify = QualifyDto.emptyMock,
                qualifyMethod = QualifyDto.emptyMock,
                caption = CaptionDto.emptyMock,
                team = TeamGamesDto.emptyMock,
                played = null,
                points = null,
                won = null,
                drawn = null,
                lost = null,
                goalsFor = null,
                goalsAgainst = null,
                goalDifference = null,
                pointsFor = null,
                pointsAgainst = null,
                position = null,
                previousPosition = null,
                triesFor = null,
                triesAgainst = null,
                differential = null,
            )
    }
}

package com.weldaria.maker.repositories.remote.dto.garroza

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

/** One row of the standings a team's stats widget shows. */
data class StandingsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "qualify") val qualify: QualifyDto?,
    @Json(name = "qualifyMethod") val qualifyMethod: QualifyDto?,
    @Json(name = "caption") val caption: CaptionDto?,
    @Json(name = "team") val team: TeamMatchDto?,
    @Json(name = "played") val played: Int?,
    @Json(name = "points") val points: Float?,
    @Json(name = "won") val won: Int?,
    @Json(name = "drawn") val drawn: Int?,
    @Json(name = "lost") val lost: Int?,
    @Json(name = "goalsFor") val goalsFor: Int?,
    @Json(name = "goalsAgainst") val goalsAgainst: Int?,
    @Json(name = "goalDifference") val goalDifference: Int?,
    @Json(name = "position") val position: Int?,
    @Json(name = "previousPosition") val previousPosition: Int?
)

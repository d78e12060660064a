package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.SquadEditionDto
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto

/** A squad member: player, coach or staff (position.type tells which). */
data class PlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "playerMaster") val playerMaster: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "shirtNumber") val shirtNumber: Int?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "role") val role: RoleDto?,
    @Json(name = "playerName") val playerName: PlayerNameDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "imageMainUrl") val imageMainUrl: String?,
    @Json(name = "team") val team: TeamDto?,
    @Json(name = "teamShieldUrl") val teamShieldUrl: String?,
    @Json(name = "nationality") val nationality: NationalityDto?,
    @Json(name = "gender") val gender: GenderDto?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "age") val age: Int?,
    @Json(name = "isClickable") val isClickable: Boolean?,
    @Json(name = "stats") val stats: Any?,
    @Json(name = "editions") val editions: List<SquadEditionDto>? = null,
    /** A player's squads, each a squad entry (team, image, position) like a PlayerDto. */
    @Json(name = "squads") val squads: List<PlayerDto>? = null
)

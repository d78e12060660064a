/*
 * Describes a short form of a player: id, name, nickname, position and image. PreferredFoot,
 * playerMaster and slug default to null. PlayerDto holds one of these in its playerName field.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto

data class PlayerNameDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "preferredFoot") val preferredFoot: PreferredFootDto? = null,
    @Json(name = "playerMaster") val playerMaster: String? = null,
    @Json(name = "slug") val slug: String? = null
)

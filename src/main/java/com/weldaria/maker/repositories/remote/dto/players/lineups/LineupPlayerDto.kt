/*
 * Describes the player inside a lineup entry as Moshi reads it, combining plain name fields with
 * nested PreferredFootDto, ImageDto and PositionDto objects.
 */
package com.weldaria.maker.repositories.remote.dto.players.lineups

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import com.squareup.moshi.Json

/**
 * The image arrives both as the imageMainUrl string and as the nested image object, each nullable
 * on its own; like every field here, a key absent from the JSON parses as null.
 */
data class LineupPlayerDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "playerMaster")
    val playerMaster: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "preferredFoot")
    val preferredFoot: PreferredFootDto?,
    @Json(name = "imageMainUrl")
    val imageMainUrl: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "age")
    val age: Int?,
    @Json(name = "position")
    val position: PositionDto?,
    @Json(name = "isClickable")
    val isClickable: Boolean?,
)

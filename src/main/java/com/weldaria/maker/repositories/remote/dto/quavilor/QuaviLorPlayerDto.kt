/*
 * Moshi record for a winning player. It reuses the player models' PositionDto and PreferredFootDto
 * and the shared ImageDto.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto

/**
 * playerMaster is a plain string kept beside id. Both are nullable, so a missing key leaves the
 * field null rather than failing the decode.
 */
data class QuaviLorPlayerDto(
    @Json(name = "id") val id: String?,
    @Json(name = "playerMaster") val playerMaster: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "image") val image: ImageDto?
)

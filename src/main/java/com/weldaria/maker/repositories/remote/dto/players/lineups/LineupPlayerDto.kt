package com.weldaria.maker.repositories.remote.dto.players.lineups

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import com.squareup.moshi.Json as k_2

/**
 * Every field is nullable with no default, so a constructor call must pass all thirteen values. A
 * null isClickable is distinct from false.
 */
data class LineupPlayerDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "playerMaster")
    val playerMaster: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "firstName")
    val firstName: String?,
    @k_2(name = "lastName")
    val lastName: String?,
    @k_2(name = "nickname")
    val nickname: String?,
    @k_2(name = "preferredFoot")
    val preferredFoot: PreferredFootDto?,
    @k_2(name = "imageMainUrl")
    val imageMainUrl: String?,
    @k_2(name = "slug")
    val slug: String?,
    @k_2(name = "image")
    val image: ImageDto?,
    @k_2(name = "age")
    val age: Int?,
    @k_2(name = "position")
    val position: PositionDto?,
    @k_2(name = "isClickable")
    val isClickable: Boolean?,
)

/*
 * Declares the shape Moshi uses to read a detailed player payload, nesting other DTOs for gender,
 * nationalities, squads, image, preferred foot, per-competition stats and position. The class does
 * not transform data; it only carries decoded values on to whatever layer maps them. Every
 * property is nullable, so callers must handle null for any field, including the id.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsCompetitionDto
import com.squareup.moshi.Json

data class DetailPlayerDto(
    @Json(name = "gender") val gender: GenderDto?,
    @Json(name = "nationality") val nationality: NationalityDto?,
    @Json(name = "secondNationality") val secondNationality: NationalityDto?,
    @Json(name = "squads") val squads: List<PlayerDto>?,
    @Json(name = "id") val id: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "career") val career: String?,
    @Json(name = "debut") val debut: String?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "birthPlace") val birthPlace: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "weight") val weight: Float?,
    @Json(name = "height") val height: Float?,
    @Json(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @Json(name = "facebookUrl") val facebookUrl: String?,
    @Json(name = "instagramUrl") val instagramUrl: String?,
    @Json(name = "twitterUrl") val twitterUrl: String?,
    @Json(name = "websiteUrl") val websiteUrl: String?,
    @Json(name = "snapchatUrl") val snapchatUrl: String?,
    @Json(name = "storeUrl") val storeUrl: String?,
    @Json(name = "international") val international: Boolean?,
    @Json(name = "community") val community: Boolean?,
    @Json(name = "stats") val stats: List<StatsCompetitionDto>?,
    @Json(name = "wscTags") val wscTags: List<String>?,
    @Json(name = "position") val position: PositionDto?,
    @Json(name = "layout") val layout: String?,
    @Json(name = "playerMaster") val playerMaster: String?
)

package com.weldaria.maker.repositories.remote.dto.players.detailplayer

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsCompetitionDto
import com.squareup.moshi.Json as k_2

/**
 * Every property is nullable, so callers must treat each one, lists included, as possibly null
 * rather than empty. Each annotation's name string matches its property name, and renaming a
 * property leaves that string unchanged. birthDate and debut stay plain strings and are not parsed
 * here. Data-class equality covers all 32 properties and compares lists by content.
 */
data class DetailPlayerDto(
    @k_2(name = "gender") val gender: GenderDto?,
    @k_2(name = "nationality") val nationality: NationalityDto?,
    @k_2(name = "secondNationality") val secondNationality: NationalityDto?,
    @k_2(name = "squads") val squads: List<PlayerDto>?,
    @k_2(name = "id") val id: String?,
    @k_2(name = "firstName") val firstName: String?,
    @k_2(name = "lastName") val lastName: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "nickname") val nickname: String?,
    @k_2(name = "description") val description: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "career") val career: String?,
    @k_2(name = "debut") val debut: String?,
    @k_2(name = "birthDate") val birthDate: String?,
    @k_2(name = "birthPlace") val birthPlace: String?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "weight") val weight: Float?,
    @k_2(name = "height") val height: Float?,
    @k_2(name = "preferredFoot") val preferredFoot: PreferredFootDto?,
    @k_2(name = "facebookUrl") val facebookUrl: String?,
    @k_2(name = "instagramUrl") val instagramUrl: String?,
    @k_2(name = "twitterUrl") val twitterUrl: String?,
    @k_2(name = "websiteUrl") val websiteUrl: String?,
    @k_2(name = "snapchatUrl") val snapchatUrl: String?,
    @k_2(name = "storeUrl") val storeUrl: String?,
    @k_2(name = "international") val international: Boolean?,
    @k_2(name = "community") val community: Boolean?,
    @k_2(name = "stats") val stats: List<StatsCompetitionDto>?,
    @k_2(name = "wscTags") val wscTags: List<String>?,
    @k_2(name = "position") val position: PositionDto?,
    @k_2(name = "layout") val layout: String?,
    @k_2(name = "playerMaster") val playerMaster: String?
)

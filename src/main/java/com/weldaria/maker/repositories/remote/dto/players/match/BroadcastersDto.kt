/*
 * Holds one broadcaster parsed from JSON by Moshi; every field is nullable, so absent keys give
 * null.
 */
package com.weldaria.maker.repositories.remote.dto.players.match

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * The JSON key linkUrl maps to the property link, while every other key matches its property name.
 */
data class BroadcastersDto(

    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "logo")
    val logo: ImageDto?,

    @Json(name = "logoBlack")
    val logoBlack: ImageDto?,

    @Json(name = "logoWhite")
    val logoWhite: ImageDto?,

    @Json(name = "linkUrl")
    val link: String?,

    @Json(name = "specificLinkUrl")
    val specificLinkUrl: String?,

    )

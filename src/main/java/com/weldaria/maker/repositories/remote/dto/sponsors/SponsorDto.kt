/*
 * Describes one sponsor parsed from JSON: its identity and link, three logo variants, a category,
 * and lists of included and excluded countries.
 */
package com.weldaria.maker.repositories.remote.dto.sponsors

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.squareup.moshi.Json

/**
 * The logo properties take different names from their JSON keys: logo, logoWhite and logoBlack
 * fill image, imageWhite and imageBlack; all fields are nullable.
 */
data class SponsorDto(

    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "url")
    val url: String?,

    @Json(name = "logo")
    val image: ImageDto?,

    @Json(name = "logoWhite")
    val imageWhite: ImageDto?,

    @Json(name = "logoBlack")
    val imageBlack: ImageDto?,

    @Json(name = "category")
    val category: CategoryDto?,

    @Json(name = "includedCountries")
    val includedCountries: List<String>?,

    @Json(name = "excludedCountries")
    val excludedCountries: List<String>?,

    )

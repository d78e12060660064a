/*
 * Groups sponsors under one category, read from the JSON keys category and sponsors; either may be
 * null.
 */
package com.weldaria.maker.repositories.remote.dto.sponsors

import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.squareup.moshi.Json

data class SponsorsListDto(

    @Json(name = "category")
    val category: CategoryDto?,

    @Json(name = "sponsors")
    val sponsors: List<SponsorDto>?,

    )

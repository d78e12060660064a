/*
 * Builds a fixed SponsorDto sample with placeholder text and mock images; the JvmName annotation
 * sets the Java-visible facade class name to SponsorDtoKt.
 */
@file:JvmName("SponsorDtoKt")

package com.weldaria.maker.repositories.remote.dto.sponsors

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto

/**
 * Each call returns a new instance; both country lists are empty rather than null.
 */
fun SponsorDtoMock() = SponsorDto(
    id = "id",
    name = "name",
    url = "https://www.league.example/news/sponsor-page",
    image = ImageDto.getMock(),
    imageWhite = ImageDto.getMock(),
    imageBlack = ImageDto.getMock(),
    category = CategoryDto("", "", ""),
    excludedCountries = emptyList(),
    includedCountries = emptyList()
)

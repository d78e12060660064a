package com.weldaria.maker.repositories.remote.dto.gallery

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto

import com.squareup.moshi.Json as k_2

/**
 * Every field is nullable, so callers must handle null for each. categoryDto is bound to the
 * "mainCategory" key, unlike the other fields, whose names match their keys.
 */
data class GalleryDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "mainCategory") val categoryDto: CategoryDto?,
    @k_2(name = "publishedAt") val publishedAt: String?,
    @k_2(name = "totalImages") val totalImages: Int?,
    @k_2(name = "imageCollection") val imageCollection: List<ImageDto>?,
    @k_2(name = "webUrl") val webUrl: String?,
    @k_2(name = "campaign") val campaign: String?,
    @k_2(name = "isHighlight") val isHighlight: Boolean?
)

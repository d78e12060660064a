/*
 * Moshi-mapped data class for one gallery object from a remote JSON response, with each property
 * bound to its JSON key through @Json and nested image and category objects parsed into their own
 * DTOs.
 */
package com.weldaria.maker.repositories.remote.dto.gallery

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto

import com.squareup.moshi.Json

/**
 * Every property is nullable, so callers must handle null for any field; the JSON key mainCategory
 * lands in the property categoryDto.
 */
data class GalleryDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "mainCategory") val categoryDto: CategoryDto?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "totalImages") val totalImages: Int?,
    @Json(name = "imageCollection") val imageCollection: List<ImageDto>?,
    @Json(name = "webUrl") val webUrl: String?,
    @Json(name = "campaign") val campaign: String?,
    @Json(name = "isHighlight") val isHighlight: Boolean?
)

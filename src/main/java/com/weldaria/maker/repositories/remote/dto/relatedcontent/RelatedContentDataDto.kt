/*
 * Describes one related-content entry as Moshi decodes it: text fields, a nested ImageDto and
 * CategoryDto, an image count, flags, and timestamps kept as raw strings. Every property is
 * nullable, so a missing key decodes to null.
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.squareup.moshi.Json

/**
 * As a data class, its equality, hashCode and copy cover all sixteen properties, so two entries
 * differing only in a flag or timestamp are unequal.
 */
data class RelatedContentDataDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "excerpt")
    val excerpt: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "mainCategory")
    val mainCategory: CategoryDto?,
    @Json(name = "totalImages")
    val totalImages: Int?,
    @Json(name = "publishedAt")
    val publishedAt: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "isStreaming")
    val isStreaming: Boolean?,
    @Json(name = "campaign")
    val campaign: String?,
    @Json(name = "isHighlight")
    val isHighlight: Boolean?,
    @Json(name = "liveStartDateTime")
    val liveStartDateTime: String?,
    @Json(name = "liveEndDateTime")
    val liveEndDateTime: String?
)

/*
 * Holds one video as Moshi decodes it from the remote JSON: its text, media, category, content
 * blocks and live-stream window, kept as raw strings and flags for later mapping.
 */
package com.weldaria.maker.repositories.remote.dto.video

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.squareup.moshi.Json

/**
 * All properties are nullable, so absent or null keys decode to null instead of failing; the key
 * mainCategory fills categoryDto, and publishedAt and the live times stay unparsed strings.
 */
data class VideoDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "excerpt") val excerpt: String?,
    @Json(name = "thumbnails") val thumbnails: ThumbnailsDto?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "isStreaming") val isStreaming: Boolean?,
    @Json(name = "mainCategory") val categoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "contentBlocks") val contentBlocks: List<ContentBlockDto>?,
    @Json(name = "webUrl") val webUrl: String?,
    @Json(name = "campaign") val campaign: String?,
    @Json(name = "liveStartDateTime") val liveStartDateTime: String?,
    @Json(name = "liveEndDateTime") val liveEndDateTime: String?,
    @Json(name = "isHighlight") val isHighlight: Boolean?
)

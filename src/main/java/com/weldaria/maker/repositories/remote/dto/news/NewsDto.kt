/*
 * Describes one news item as received from the remote API, with each JSON key bound to a property
 * through Moshi's Json annotation. Every property is nullable, so an absent key yields null
 * instead of a missing value.
 */
package com.weldaria.maker.repositories.remote.dto.news

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.TagDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.squareup.moshi.Json

/**
 * This is a plain class rather than a data class, so two instances compare by identity. The JSON
 * key mainCategory is stored in mainCategoryDto.
 */
class NewsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "excerpt") val excerpt: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "contentBlocks") val contentBlocks: List<ContentBlockDto>?,
    @Json(name = "video") val video: VideoDto?,
    @Json(name = "tags") val tags: List<TagDto>?,
    @Json(name = "author") val author: String?,
    @Json(name = "caption") val caption: String?,
    @Json(name = "webUrl") val webUrl: String?,
    @Json(name = "campaign") val campaign: String?,
    @Json(name = "isHighlight") val isHighlight: Boolean?
)

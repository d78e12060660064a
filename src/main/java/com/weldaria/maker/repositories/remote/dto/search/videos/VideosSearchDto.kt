/*
 * Describes one video hit from a search reply as Moshi binds it. Each @Json name maps a JSON key
 * onto a nullable property, so keys that are absent or null come through as null. The nested
 * mainCategory and image objects are read as CategoryDto and ImageDto.
 */
package com.weldaria.maker.repositories.remote.dto.search.videos

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto

import com.squareup.moshi.Json

data class VideosSearchDto(
    @Json(name = "id")
    val id: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,

    @Json(name = "slug")
    val slug: String?,

    @Json(name = "publishedAt")
    val publishedAt: String?,

    @Json(name = "mainCategory")
    val mainCategoryDto: CategoryDto?,

    @Json(name = "image")
    val image: ImageDto?,

    @Json(name = "categories")
    val categories: List<String>?,

    @Json(name = "tags")
    val tags: List<String>?,

    var total: Int = 0,

    @Json(name = "campaign")
    val campaign: String?,

    @Json(name = "isHighlight")
    val isHighlight: Boolean?,

    @Json(name = "isLive")
    val isLive: Boolean?
) : SearchInfoDto()

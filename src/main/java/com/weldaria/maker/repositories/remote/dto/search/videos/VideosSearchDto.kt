package com.weldaria.maker.repositories.remote.dto.search.videos

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto

import com.squareup.moshi.Json as k_2

/**
 * Every field except total is nullable, so callers must handle an absent value for each. total has
 * no name annotation, unlike the others, starts at 0 and is a var so it can be set after
 * construction.
 */
data class VideosSearchDto(
    @k_2(name = "id")
    val id: String?,

    @k_2(name = "title")
    val title: String?,

    @k_2(name = "exclusiveContent")
    val exclusiveContent: Boolean?,

    @k_2(name = "slug")
    val slug: String?,

    @k_2(name = "publishedAt")
    val publishedAt: String?,

    @k_2(name = "mainCategory")
    val mainCategoryDto: CategoryDto?,

    @k_2(name = "image")
    val image: ImageDto?,

    @k_2(name = "categories")
    val categories: List<String>?,

    @k_2(name = "tags")
    val tags: List<String>?,

    var total: Int = 0,

    @k_2(name = "campaign")
    val campaign: String?,

    @k_2(name = "isHighlight")
    val isHighlight: Boolean?,

    @k_2(name = "isLive")
    val isLive: Boolean?
) : SearchInfoDto()

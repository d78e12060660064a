/*
 * Describes one news hit from a search response: Moshi fills each nullable field from its named
 * JSON key, so an absent key gives null.
 */
package com.weldaria.maker.repositories.remote.dto.search.news

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.squareup.moshi.Json

data class NewsSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?,
    var total: Int = 0,
    @Json(name = "campaign") val campaign: String?,
    @Json(name = "isHighlight") val isHighlight: Boolean?
) : SearchInfoDto()

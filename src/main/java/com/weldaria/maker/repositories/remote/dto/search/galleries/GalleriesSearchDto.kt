/*
 * One gallery search hit parsed by Moshi, extending SearchInfoDto.
 */
package com.weldaria.maker.repositories.remote.dto.search.galleries

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.squareup.moshi.Json as JsonName

/**
 * total has no Json annotation, so Moshi reads it from a key literally named total; it is the only
 * mutable field and stays 0 when that key is absent, unlike the nullable totalImages.
 */
data class GalleriesSearchDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @JsonName(name = "slug") val slug: String?,
    @JsonName(name = "publishedAt") val publishedAt: String?,
    @JsonName(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @JsonName(name = "image") val image: ImageDto?,
    @JsonName(name = "totalImages") val totalImages: Int?,
    var total: Int = 0,
    @JsonName(name = "campaign") val campaign: String?,
    @JsonName(name = "isHighlight") val isHighlight: Boolean?
) : SearchInfoDto()

/*
 * Moshi-parsed related-content entry; every field is nullable, so a key missing from the JSON
 * becomes null instead of failing.
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.squareup.moshi.Json as JsonName

data class RelatedContentDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "targetEntity") val targetEntity: String?,
    @JsonName(name = "publishedAt") val publishedAt: String?,
    @JsonName(name = "data") val data: RelatedContentDataDto?
)

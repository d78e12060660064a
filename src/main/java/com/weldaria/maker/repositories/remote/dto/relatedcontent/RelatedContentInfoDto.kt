/*
 * Pairs a list of related-content entries with a reported total; both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.squareup.moshi.Json as JsonName

data class RelatedContentInfoDto(
    @JsonName(name = "total") val total: Int?,
    @JsonName(name = "data") val data: List<RelatedContentDto>?
)

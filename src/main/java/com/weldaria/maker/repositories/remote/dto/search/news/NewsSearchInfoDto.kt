/*
 * Holds the news search response: an overall total and the list of NewsSearchDto hits, either
 * possibly null.
 */
package com.weldaria.maker.repositories.remote.dto.search.news

import com.squareup.moshi.Json

data class NewsSearchInfoDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<NewsSearchDto>?
)

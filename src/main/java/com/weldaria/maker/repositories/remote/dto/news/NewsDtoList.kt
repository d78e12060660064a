/*
 * Wraps a page of news items; only data is non-nullable.
 */
package com.weldaria.maker.repositories.remote.dto.news

import com.squareup.moshi.Json

data class NewsDtoList(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<NewsDto>
)

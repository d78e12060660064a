/*
 * Moshi record for one FAQ entry: id, question and answer, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.stadium

import com.squareup.moshi.Json

data class FaqDto(
    @Json(name = "id") val id: String?,
    @Json(name = "question") val question: String?,
    @Json(name = "answer") val answer: String?
)

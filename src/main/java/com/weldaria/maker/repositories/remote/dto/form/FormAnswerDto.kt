package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/** The answer to a form submission; code and violations tell a rejected one. */
data class FormAnswerDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "violations") val violations: List<FormViolationDto?>? = null
)

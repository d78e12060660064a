package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

data class FormDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "placeholder") val placeholder: String?,
    @Json(name = "required") val required: Boolean?,
    @Json(name = "options") val options: List<String>?
)

package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/** One choice of a form question. */
data class FormOptionDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "position") val position: Int? = null
)

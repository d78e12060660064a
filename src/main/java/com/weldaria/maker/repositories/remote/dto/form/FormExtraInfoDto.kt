package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/** The extra line of a form question: its button's text and a description. */
data class FormExtraInfoDto(
    @Json(name = "buttonText") val buttonText: String? = null,
    @Json(name = "description") val description: String? = null
)

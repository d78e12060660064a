package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/** How a form question takes its answer: length limits, several lines, files allowed. */
data class FormConfigurationDto(
    @Json(name = "buttonText") val buttonText: String? = null,
    @Json(name = "maxLength") val maxLength: Int? = null,
    @Json(name = "multiline") val multiline: Boolean? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "minLength") val minLength: Int? = null,
    @Json(name = "maxFiles") val maxFiles: Int? = null
)

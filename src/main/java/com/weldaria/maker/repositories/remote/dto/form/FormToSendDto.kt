package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/** A form submission: the answered fields, plus the recaptcha token once one is obtained. */
data class FormToSendDto(
    @Json(name = "name") val name: String?,
    @Json(name = "value") val value: Any?,
    @Json(name = "recaptcha") var recaptcha: String? = null
)

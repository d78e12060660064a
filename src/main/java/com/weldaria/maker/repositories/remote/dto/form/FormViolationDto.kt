/*
 * Describes one rejected form field: the propertyPath it applies to and the message for it.
 */
package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

data class FormViolationDto(
    @Json(name = "propertyPath") val propertyPath: String?,
    @Json(name = "message") val message: String?
)

/*
 * Describes one form question: its id, type, label, placeholder, required flag and FormOptionDto
 * choices. Name, position, unique, configuration and extraInfo default to null. Configuration
 * carries input limits such as length and file counts, and extraInfo carries a button text and a
 * description.
 */
package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

data class FormDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "placeholder") val placeholder: String?,
    @Json(name = "required") val required: Boolean?,
    @Json(name = "options") val options: List<FormOptionDto>?,
    @Json(name = "name") val name: String? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "unique") val unique: Boolean? = null,
    @Json(name = "configuration") val configuration: FormConfigurationDto? = null,
    @Json(name = "extraInfo") val extraInfo: FormExtraInfoDto? = null
)

/*
 * Describes one language the content is offered in: its name, locale, ISO code and text direction.
 * The main flag marks the primary language.
 */
package com.weldaria.maker.repositories.remote.dto.languages

import com.squareup.moshi.Json

data class LanguageDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "locale") val locale: String?,
    @Json(name = "isoCode") val isoCode: String?,
    @Json(name = "direction") val direction: String?,
    @Json(name = "main") val main: Boolean?
)

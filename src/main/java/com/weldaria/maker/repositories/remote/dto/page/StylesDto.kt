/*
 * Holds styling values: a colour type, a background colour and a background image, each a nullable
 * string.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class StylesDto(
    @Json(name = "colorType") val colorType: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "backgroundImage") val backgroundImage: String?
)

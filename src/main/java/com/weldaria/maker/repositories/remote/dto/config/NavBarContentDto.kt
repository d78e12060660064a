/*
 * Holds the id, name and slug of the content that a navigation bar element points to.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class NavBarContentDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "slug") val slug: String?
)

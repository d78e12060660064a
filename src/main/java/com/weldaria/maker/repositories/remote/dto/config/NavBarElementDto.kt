/*
 * Describes one navigation bar entry read from JSON: a type plus several possible targets
 * (content, url, entity name or a full PageConfigDto), any of which may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto

data class NavBarElementDto(
    @Json(name = "type") val type: String?,
    @Json(name = "content") val content: NavBarContentDto?,
    @Json(name = "url") val url: String?,
    @Json(name = "entity") val entity: String?,
    @Json(name = "page") val page: PageConfigDto?
)

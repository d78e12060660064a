package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/** A menu entry: opens app content, a link or a page; may hold sub-entries. */
data class NavBarConfigDto(
    @Json(name = "name") val name: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "element") val element: NavBarElementDto?,
    @Json(name = "children") val children: List<NavBarConfigDto>?
)

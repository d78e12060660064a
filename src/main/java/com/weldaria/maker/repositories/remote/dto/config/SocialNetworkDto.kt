/*
 * Holds one social network link with its name, url and icon; type has a null default when its key
 * is absent.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class SocialNetworkDto(
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "type") val type: String? = null
)

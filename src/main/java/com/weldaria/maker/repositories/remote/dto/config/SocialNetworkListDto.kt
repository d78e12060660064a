/*
 * Wraps the list of social network links found under the JSON key "data".
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class SocialNetworkListDto(
    @Json(name = "data") val data: List<SocialNetworkDto>?
)

/*
 * Moshi record for one external identity: a name paired with a value.
 */
package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import com.squareup.moshi.Json

data class IdentityDto(
    @Json(name = "name") val name: String?,
    @Json(name = "value") val value: String?
)

/*
 * Moshi record wrapping a nullable list of name and value identities.
 */
package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import com.squareup.moshi.Json

data class ExternalIdentitiesDto(
    @Json(name = "identities") val identities: List<IdentityDto>?
)

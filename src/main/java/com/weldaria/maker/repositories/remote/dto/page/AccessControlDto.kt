/*
 * Carries access-control values read from JSON by Moshi, with each key mapped by name to a
 * nullable property. The expiration date stays a raw string, and nothing here parses or checks it.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class AccessControlDto(
    @JsonName(name = "status") val status: String?,
    @JsonName(name = "accessControlTitle") val accessControlTitle: String?,
    @JsonName(name = "accessControlSubtitle") val accessControlSubtitle: String?,
    @JsonName(name = "accessControlExpirationDate") val accessControlExpirationDate: String?,
    @JsonName(name = "accessControlActiveAfterExpired") val accessControlActiveAfterExpired: Boolean?,
    @JsonName(name = "accessControlExpirationMessage") val accessControlExpirationMessage: String?
)

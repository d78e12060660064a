/*
 * Moshi record holding two ConsentsDto lists, one under "consents" and one under "noConsents".
 */
package com.weldaria.maker.repositories.remote.dto.profile.consents

import com.squareup.moshi.Json

data class ConsentsInfoDto(
    @Json(name = "consents") val consents: List<ConsentsDto>?,
    @Json(name = "noConsents") val noConsents: List<ConsentsDto>?
)

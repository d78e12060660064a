/*
 * Moshi record for one consent: id, name, area, scope, a mandatory flag and userType as a list of
 * integers, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.profile.consents

import com.squareup.moshi.Json

data class ConsentsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "area") val area: String?,
    @Json(name = "scope") val scope: String?,
    @Json(name = "mandatory") val mandatory: Boolean?,
    @Json(name = "userType") val userType: List<Int>?
)

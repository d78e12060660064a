/*
 * Moshi record that says whether to show a policy, along with the policy's major and minor
 * numbers.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class ShowPrivacyPolicyDto(
    @Json(name = "show") val show: Boolean?,
    @Json(name = "major") val major: Int?,
    @Json(name = "minor") val minor: Int?
)

/*
 * Holds the user's saved team and player, each as a string, and their interests as a list of
 * strings.
 */
package com.weldaria.maker.repositories.remote.dto.onboarding

import com.squareup.moshi.Json

data class UserMeDto(
    @Json(name = "id") val id: String?,
    @Json(name = "team") val team: String?,
    @Json(name = "player") val player: String?,
    @Json(name = "interests") val interests: List<String>?
)

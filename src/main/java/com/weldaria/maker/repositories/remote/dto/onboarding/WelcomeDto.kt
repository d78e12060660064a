/*
 * Describes the onboarding welcome content: title, subtitle, description, a list of benefit texts
 * and the teams on offer. The Boolean flags from interests through club each default to null when
 * their key is absent. Because of that, a reader of these flags can meet null as well as true or
 * false.
 */
package com.weldaria.maker.repositories.remote.dto.onboarding

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto

data class WelcomeDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "benefits") val benefits: List<String>?,
    @Json(name = "teams") val teams: List<TeamDto>?,
    @Json(name = "interests") val interests: Boolean? = null,
    @Json(name = "news") val news: Boolean? = null,
    @Json(name = "videos") val videos: Boolean? = null,
    @Json(name = "galleries") val galleries: Boolean? = null,
    @Json(name = "matches") val matches: Boolean? = null,
    @Json(name = "stats") val stats: Boolean? = null,
    @Json(name = "club") val club: Boolean? = null
)

package com.weldaria.maker.repositories.remote.dto.onboarding

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto

data class WelcomeDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "benefits") val benefits: List<String>?,
    @Json(name = "teams") val teams: List<TeamDto>?
)

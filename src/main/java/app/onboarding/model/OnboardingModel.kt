package app.onboarding.model

import app.common.model.TeamCommon

/** The welcome page of the onboarding: its texts, the teams to pick a favourite from, and the interests offered. */
data class OnboardingModel(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val benefits: List<String>?,
    val teams: List<TeamCommon>,
    val interests: List<Interest>
)

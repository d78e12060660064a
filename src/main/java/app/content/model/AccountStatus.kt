package app.content.model

/** The user's favourites: competition, team and player (the player search text). */
data class AccountStatus(
    val favCompetition: String? = null,
    val favTeam: String? = null,
    val query: String? = null
)

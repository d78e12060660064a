package app.teamscore

/**
 * An immutable data class that represents the Team score data.
 */
data class TeamScoreData(
    val score: String,
    val teamLogo: String
)

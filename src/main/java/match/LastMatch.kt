package match

/**
 * One team's row of the standings, as the team overview reads it: the team's position and the team
 * with the results of its last matches ("W", "L", "D"), most recent first.
 */
data class LastMatch(
    val position: Int? = null,
    val team: Team,
) {
    data class Team(
        val id: String,
        val labels: List<String>? = null,
    )
}

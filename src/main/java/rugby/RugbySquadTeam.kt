/*
 * Links a team to its editions and a position, all three nullable.
 */
package rugby

data class RugbySquadTeam(
    val id: String,
    val team: RugbyTeamMatch?,
    val editions: List<RugbyEdition>?,
    val position: RugbyPosition?
)

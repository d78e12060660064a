/*
 * Describes one round by id, name and type, with the groups it contains.
 */
package rugby

data class RugbyGameWeekRound(
    val id: String,
    val name: String,
    val type: String,
    val groups: List<RugbyGroup>
)

/*
 * Describes a competition round by id, name and type, together with its groups.
 */
package app.teamstats

data class GameWeekRound(
    val id: String,
    val name: String,
    val type: String,
    val groups: List<Group>
)

/*
 * Groups a round's id, name and type with its list of groups.
 */
package app.content.model

data class CommonGameWeekRound(
    val id: String,
    val name: String,
    val type: String,
    val groups: List<CommonGroup>
)

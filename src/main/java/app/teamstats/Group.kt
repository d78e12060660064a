/*
 * Describes a group by id, name and letter, with a position that may be null.
 */
package app.teamstats

data class Group(
    val id: String,
    val name: String,
    val letter: String,
    val position: Int?
)

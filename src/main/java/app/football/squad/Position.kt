/*
 * Describes a field position by its names, numeric order, type and field placement.
 */
package app.football.squad

data class Position(
    val id: String,
    val name: String,
    val singularName: String,
    val shortName: String,
    val position: Int,
    val type: String,
    val fieldPosition: String,
)

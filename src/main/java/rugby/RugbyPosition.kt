/*
 * Describes a playing position with several names, an integer position, a type and a field
 * position.
 */
package rugby

data class RugbyPosition(
    val id: String,
    val name: String,
    val singularName: String,
    val shortName: String,
    val position: Int,
    val type: String,
    val fieldPosition: String
)

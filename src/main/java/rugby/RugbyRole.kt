/*
 * Describes a role by id, name and a type string.
 */
package rugby

data class RugbyRole(
    val id: String,
    val name: String,
    val type: String,
)

/*
 * Identifies a season by its id and name.
 */
package rugby

data class RugbySeason(
    val id : String,
    val name: String
)

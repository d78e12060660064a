/*
 * Holds a gender's id, name and type, all of them non-null strings.
 */
package playerdetail

data class Gender(
    val id: String,
    val name: String,
    val type: String
)

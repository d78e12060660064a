/*
 * Holds a nationality's id, name and code; DetailPlayer uses it twice.
 */
package playerdetail

data class Nationality(
    val id: String,
    val name: String,
    val code: String
)

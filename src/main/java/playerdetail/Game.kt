/*
 * Pairs an optional id with an optional name; either may be null.
 */
package playerdetail

data class Game(
    val id: String?,
    val name: String?
)

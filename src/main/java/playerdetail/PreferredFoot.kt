/*
 * Pairs a preferred-foot id with its name, both non-null strings.
 */
package playerdetail

data class PreferredFoot(
    val id: String,
    val name: String
)

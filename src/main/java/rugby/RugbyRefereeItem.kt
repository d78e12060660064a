/*
 * Identifies a referee by id, name and nickname, all non-null strings.
 */
package rugby

data class RugbyRefereeItem(
    val id: String,
    val name: String,
    val nickname: String
)

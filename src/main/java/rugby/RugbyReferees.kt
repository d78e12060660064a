/*
 * Links an optional referee to an optional role; either may be null.
 */
package rugby

data class RugbyReferees(
    val referee: RugbyRefereeItem?,
    val role: RugbyRole?,
)

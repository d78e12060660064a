/*
 * Links an optional id to an optional Game; either may be null.
 */
package playerdetail

data class Track(
    val id: String?,
    val game: Game?
)

/*
 * Holds a list of match comments together with a separately supplied total count.
 */
package app.domain.match

data class CommentsMatch(
    val total: Int,
    val data: List<CommentsData>
)

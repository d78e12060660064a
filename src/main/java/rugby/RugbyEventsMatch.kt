/*
 * Wraps a list of match event records with a separately supplied total count.
 */
package rugby

data class RugbyEventsMatch(
    val total: Int,
    val data: List<RugbyEventsData>
)

/*
 * Value type holding an item's id, title, URLs, live flag and event time strings.
 */
package app.ott

data class OttItem(
    val id: String,
    val title: String,
    val url: String,
    val live: Boolean,
    val thumbnailUrl: String,
    val liveEventStartDateTime: String,
    val liveEventEndDateTime: String
)

/*
 * Plain holder for an event's category, label, action and search term strings.
 */
package app.analytics

data class EventContent(
    val eventCategory: String = "",
    val eventLabel: String = "",
    val eventAction: String = "",
    val searchTerm: String = "",
)

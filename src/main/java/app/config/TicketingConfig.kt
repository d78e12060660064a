/*
 * Ticketing settings holding only a title string.
 */
package app.config

data class TicketingConfig(
    val title: String,
)

/*
 * Pairs a status string with one TicketGame value.
 */
package ralrivel.model

data class TicketStatus(val status: String, val game: TicketGame)

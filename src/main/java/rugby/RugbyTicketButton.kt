/*
 * Pairs a ticket button's name with its button URL.
 */
package rugby

data class RugbyTicketButton (
    val name: String,
    val buttonUrl: String
)

/*
 * Pairs one ticket button's name with its button url.
 */
package app.content.model

data class CommonTicketButton(
    val name: String,
    val buttonUrl: String,
)

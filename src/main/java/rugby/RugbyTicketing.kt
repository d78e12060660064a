/*
 * Groups ticket buttons under one shared URL target string.
 */
package rugby

data class RugbyTicketing (
    val urlTarget: String,
    val buttons: List<RugbyTicketButton>
)

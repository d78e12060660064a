/*
 * Pairs button text and a type string with a PageRef target.
 */
package app.domain.grid

data class ButtonHeader(
    val text: String,
    val action: PageRef,
    val type: String
)

/*
 * Pairs a url target string with a list of ticket buttons.
 */
package app.content.model

data class CommonTicketing(
    val urlTarget: String,
    val buttons: List<CommonTicketButton>,
)

/*
 * Opens a ticket button's url. A SELF target goes to the in-app web view route, and any other
 * target opens externally through the UriHandler.
 */
package app.navigation

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.content.model.LinkTarget
import app.format.NavRoutes
import games.GameSlot

class TicketButtonClickHandler(
    val navController: NavController,
    val uriHandler: UriHandler
) : (GameSlot, LinkTarget) -> Unit {
    override fun invoke(ticketButton: GameSlot, urlType: LinkTarget) {
        val uri = ticketButton.url
        if (urlType == LinkTarget.SELF) {
            NavRoutes.navigateToWebView(navController, uri, "", false)
        } else {
            NavRoutes.openExternalUrl(navController, uriHandler, uri)
        }
    }
}

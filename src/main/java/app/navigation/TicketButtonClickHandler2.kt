/*
 * Routes a ticket button's URL either into the in-app web view or out to an external URL opener,
 * depending on the link target it receives.
 */
package app.navigation

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.content.model.LinkTarget
import app.format.NavRoutes
import rugby.RugbyTicketButton

class TicketButtonClickHandler2(
    private val navController: NavController,
    private val uriHandler: UriHandler
) : (RugbyTicketButton, LinkTarget) -> Unit {

    override fun invoke(ticketButton: RugbyTicketButton, urlType: LinkTarget) {
        val url = ticketButton.buttonUrl

        // Only SELF opens in the in-app web view; every other LinkTarget value goes to the
        // external opener through the URI handler.
        if (urlType == LinkTarget.SELF) {
            NavRoutes.navigateToWebView(navController, url, "", false)
        } else {
            NavRoutes.openExternalUrl(navController, uriHandler, url)
        }
    }
}

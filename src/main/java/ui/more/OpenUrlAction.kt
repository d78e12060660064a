/*
 * Click action for a social network that opens the network's URL as an external link through
 * NavRoutes, using both the nav controller and the URI handler.
 */
package ui.more

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.content.model.SocialNetwork
import app.format.NavRoutes

internal class OpenUrlAction(
    private val item: SocialNetwork,
    private val navController: NavController,
    private val uriHandler: UriHandler
) : () -> Unit {
    override operator fun invoke() {
        // An empty URL makes the click do nothing.
        if (item.url.isNotEmpty()) {
            NavRoutes.openExternalUrl(navController, uriHandler, item.url)
        }
    }
}

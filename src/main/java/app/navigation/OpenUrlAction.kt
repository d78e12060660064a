/*
 * URL callback that forwards the string, the nav controller and the Compose UriHandler to
 * NavRoutes.openExternalUrl.
 */
package app.navigation

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

class OpenUrlAction(
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : (String) -> Unit {
    override fun invoke(url: String) {
        NavRoutes.openExternalUrl(navController, uriHandler, url)
    }
}

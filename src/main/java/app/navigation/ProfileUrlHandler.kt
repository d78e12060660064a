/*
 * Opens a profile URL through NavRoutes.openExternalUrl, handing it both the navigation controller
 * and the Compose UriHandler.
 */
package app.navigation

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

class ProfileUrlHandler(
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : (String) -> Unit {
    override fun invoke(profileUrl: String) {
        NavRoutes.openExternalUrl(navController, uriHandler, profileUrl)
    }
}

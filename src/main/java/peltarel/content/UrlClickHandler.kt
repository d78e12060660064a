/*
 * Opens a clicked URL through NavRoutes with the UriHandler, skipping empty URLs and any click
 * made while the NavController is null.
 */
package peltarel.content

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

class UrlClickHandler(
    private val navController: NavController?,
    private val uriHandler: UriHandler
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (url.isNotEmpty() && navController != null) {
            NavRoutes.openExternalUrl(navController, uriHandler, url)
        }
    }
}

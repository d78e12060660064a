/*
 * Opens a URL string through NavRoutes.openExternalUrl, passing on the held navigation controller
 * and URI handler.
 */
package app.ui.generic

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

private class ExternalLinkOpener(
    private val navController: NavController?,
    private val uriHandler: UriHandler
) : (String) -> Unit {
    override fun invoke(url: String) {
        // With a null navigation controller the call does nothing and the URL is dropped.
        navController?.let { nav ->
            NavRoutes.openExternalUrl(
                navController = nav,
                uriHandler = uriHandler,
                url = url
            )
        }
    }
}

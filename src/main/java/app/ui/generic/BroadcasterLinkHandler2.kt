/*
 * Opens the given URL through NavRoutes with the held UriHandler, but only when a NavController is
 * present; otherwise the tap is dropped.
 */
package app.ui.generic

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

internal class BroadcasterLinkHandler2(
    private val navController: NavController?,
    private val uriHandler: UriHandler
) : (String) -> Unit {
    override fun invoke(it: String) {
        navController?.let { navController ->
            NavRoutes.openExternalUrl(navController, uriHandler, it)
        }
    }
}

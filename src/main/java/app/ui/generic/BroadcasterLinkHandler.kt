/*
 * Adapts NavRoutes.openExternalUrl into a String callback that opens a broadcaster link through
 * the held UriHandler.
 */
package app.ui.generic

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

private class BroadcasterLinkHandler(private val navController: NavController?, private val uriHandler: UriHandler) : (String) -> Unit {
    override fun invoke(broadcasterLink: String) {
        // A null NavController drops the link silently.
        navController?.let { nav ->
            NavRoutes.openExternalUrl(nav, uriHandler, broadcasterLink)
        }
    }
}

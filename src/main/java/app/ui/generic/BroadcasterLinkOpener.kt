/*
 * Same adapter shape: a String callback that passes each broadcaster link, with the held
 * UriHandler, to NavRoutes.openExternalUrl.
 */
package app.ui.generic

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

private class BroadcasterLinkOpener(private val navController: NavController?, private val uriHandler: UriHandler) : (String) -> Unit {
    override fun invoke(broadcasterLink: String) {
        // Nothing opens when navController is null.
        navController?.let { nav ->
            NavRoutes.openExternalUrl(nav, uriHandler, broadcasterLink)
        }
    }
}

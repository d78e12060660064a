/*
 * Returns a tap handler that opens adData.url. Target "_self" goes to the in-app web view, and any
 * other target goes to openExternalUrl. With a null navController the tap does nothing.
 */
package ads.ui

import ads.model.AdData
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

fun AdLinkClickAction(adData: AdData, navController: NavController?, uriHandler: UriHandler): () -> Unit = {
    if (adData.target == "_self") {
        // Navigate inside the app
        navController?.let { controller ->
            NavRoutes.navigateToWebView(controller, adData.url, "", false)
        }
    } else {
        // Open through the URI handler
        navController?.let { controller ->
            NavRoutes.openExternalUrl(controller, uriHandler, adData.url)
        }
    }
}

/*
 * Callable that opens each URL it receives through the openExternalUrl extension on the
 * NavController, passing the Compose uri handler.
 */
package app.rugby.teamdetail

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.openExternalUrl

class UrlOpenHandler(
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : (String) -> Unit {

    override fun invoke(url: String) {
        navController.openExternalUrl(uriHandler, url)
    }
}

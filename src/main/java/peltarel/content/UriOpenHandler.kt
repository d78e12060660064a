/*
 * Opens a clicked URI through NavRoutes with the UriHandler, only while a NavController is
 * present; empty strings are still passed on.
 */
package peltarel.content

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.format.NavRoutes

class UriOpenHandler(
    private val navController: NavController?,
    private val uriHandler: UriHandler
) : (String) -> Unit {
    override fun invoke(uri: String) {
        navController?.let {
            NavRoutes.openExternalUrl(navController, uriHandler, uri)
        }
    }
}

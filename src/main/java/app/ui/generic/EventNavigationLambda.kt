/*
 * Sends a tapped MagazineLink to NavRoutes.navigateToWebView with its url, its label and a false
 * flag; a null NavController does nothing.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.format.NavRoutes
import app.magazine.MagazineLink

internal class EventNavigationLambda(private val navController: NavController?) : (MagazineLink) -> Unit {
    override fun invoke(link: MagazineLink) {
        navController?.let { nav -> NavRoutes.navigateToWebView(nav, link.url,
            link.label,
            false) }
    }
}

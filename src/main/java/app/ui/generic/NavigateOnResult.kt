/*
 * Opens a magazine link in the web view, with its label as the title and isLinkFromNavbar set to
 * false.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.format.NavRoutes
import app.magazine.MagazineLink

private class NavigateOnResult(
    private val navController: NavController?
) : (MagazineLink) -> Unit? {
    /**
     * Returns null when there is no navigation controller, otherwise the result of the navigation
     * call.
     */
    override fun invoke(result: MagazineLink): Unit? =
        navController?.let {
            NavRoutes.navigateToWebView(
                navController = it,
                url = result.url,
                title = result.label,
                isLinkFromNavbar = false
            )
        }
}

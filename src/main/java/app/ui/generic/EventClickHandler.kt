/*
 * Navigates to the web view route with a shop item's URL and name; without a NavController nothing
 * happens.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.format.NavRoutes
import app.video.model.ShopItem

private class EventClickHandler(
    private val navController: NavController?,
) : (ShopItem) -> Unit {
    override fun invoke(item: ShopItem) {
        navController?.let { navController ->
            NavRoutes.navigateToWebView(
                navController, item.url, item.name, false
            )
        }
    }
}

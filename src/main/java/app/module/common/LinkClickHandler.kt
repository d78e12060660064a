package app.module.common

import androidx.navigation.NavController
import app.format.NavRoutes
import app.video.model.ShopItem

/**
 * Standard handler for links/shop items.
 */
internal class LinkClickHandler(private val navController: NavController?) : (ShopItem) -> Unit {
    override fun invoke(item: ShopItem) {
        navController?.let {
            // Opens the item's url inside the app's web view, titled with the item's text.
            NavRoutes.navigateToWebView(it, item.url, item.name, false)
        }
    }
}

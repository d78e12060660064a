package app.module.common

import androidx.navigation.NavController
import app.format.NavRoutes

/**
 * Opens the video route for the given value.
 */
internal class UrlNavigationHandler(private val navController: NavController?) : (String) -> Unit {
    override fun invoke(url: String) {
        navController?.let {
            // The value is handed to the video route, and no browser is opened.
            NavRoutes.navigateToVideo(it, url)
        }
    }
}

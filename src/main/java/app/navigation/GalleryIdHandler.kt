/*
 * Callback that opens the gallery detail screen, handing the received id to
 * NavRoutes.navigateToGallery as given.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

// ---- News Detail composable ----

class GalleryIdHandler(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(idGallery: String) {
        NavRoutes.navigateToGallery(navController, idGallery)
    }
}

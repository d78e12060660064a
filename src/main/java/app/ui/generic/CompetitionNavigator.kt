/*
 * Navigates to a gallery screen using the id of the gallery passed in.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.content.model.Gallery
import app.format.NavRoutes

private class CompetitionNavigator(
    private val navController: NavController?
) : (Gallery) -> Unit {
    override fun invoke(championship: Gallery) {
        // The call is ignored when the navigation controller is null.
        navController?.let {
            NavRoutes.navigateToGallery(navController = it, galleryId = championship.id)
        }
    }
}

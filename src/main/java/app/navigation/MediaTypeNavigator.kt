/*
 * Routes a related-content click by its type key to the video, gallery or news route with the
 * given id; a type matching none of these keys does nothing.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import relatedcontent.ui.RelatedContentType

class MediaTypeNavigator(val navController: NavController) : (String, String) -> Unit {
    override fun invoke(type: String, id: String) {
        if (type == RelatedContentType.VIDEO.key) {
            NavRoutes.navigateToVideo(navController, id)
        }
        if (type == RelatedContentType.GALLERY.key) {
            NavRoutes.navigateToGallery(navController, id)
        }
        if (type == RelatedContentType.NEWS.key) {
            NavRoutes.navigateToNews(navController, id, null)
        }
    }
}

/*
 * Maps a related-content type key to its detail screen. VIDEO, GALLERY and NEWS keys each open
 * their route with the id; news also gets a null variant. Any other type is ignored.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import relatedcontent.ui.RelatedContentType as ContentGroupKeys

class ContentTypeRouter(
    private val navController: NavController,
) : (String, String) -> Unit {
    override fun invoke(type: String, id: String) {
        if (type == ContentGroupKeys.VIDEO.key) NavRoutes.navigateToVideo(navController, id)
        if (type == ContentGroupKeys.GALLERY.key) NavRoutes.navigateToGallery(navController, id)
        if (type == ContentGroupKeys.NEWS.key) NavRoutes.navigateToNews(navController, id, null)
    }
}

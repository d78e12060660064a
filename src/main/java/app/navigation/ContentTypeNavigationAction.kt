/*
 * Maps a related-content type key and id to the video, gallery or news route; an unmatched key
 * does nothing.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import relatedcontent.ui.RelatedContentType

class ContentTypeNavigationAction(
    private val navController: NavController
) : (String, String) -> Unit {
    override fun invoke(type: String, id: String) {
        if (type == RelatedContentType.VIDEO.key) NavRoutes.navigateToVideo(navController, id)
        if (type == RelatedContentType.GALLERY.key) NavRoutes.navigateToGallery(navController, id)
        // The news route takes a third argument, passed here as null.
        if (type == RelatedContentType.NEWS.key) NavRoutes.navigateToNews(navController, id, null)
    }
}

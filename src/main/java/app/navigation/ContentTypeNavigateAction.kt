/*
 * Maps a related-content type key and an id to the matching video, gallery or news route.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import relatedcontent.ui.RelatedContentType

class ContentTypeNavigateAction(
    private val navController: NavController,
) : (String, String) -> Unit {
    override fun invoke(type: String, id: String) {
        // A type key matching none of the three does nothing, and news gets null as its third
        // argument.
        when (type) {
            RelatedContentType.VIDEO.key -> NavRoutes.navigateToVideo(navController, id)
            RelatedContentType.GALLERY.key -> NavRoutes.navigateToGallery(navController, id)
            RelatedContentType.NEWS.key -> NavRoutes.navigateToNews(navController, id, null)
        }
    }
}

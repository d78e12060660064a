/*
 * Opens the video route for a chosen Video, using only its id.
 */
package app.navigation

import androidx.navigation.NavController
import app.content.model.Video
import app.format.NavRoutes

class NavigateToItemAction(
    private val navController: NavController
) : (Video) -> Unit {
    override fun invoke(video: Video) = NavRoutes.navigateToVideo(navController, video.id)
}

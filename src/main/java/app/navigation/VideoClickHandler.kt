/*
 * Opens the video detail screen for a clicked video, ignoring any video whose id is empty.
 */
package app.navigation

import androidx.navigation.NavController
import app.content.model.Video
import app.format.NavRoutes

class VideoClickHandler(
    private val navController: NavController,
) : (Video) -> Unit {
    override fun invoke(video: Video) {
        if (video.id.isNotEmpty()) NavRoutes.navigateToVideo(navController, video.id)
    }
}

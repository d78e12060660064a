/*
 * Opens the video screen with the clicked video's id, doing nothing when no NavController was
 * supplied.
 */
package peltarel.content

import androidx.navigation.NavController
import app.content.model.Video
import app.format.NavRoutes

class VideoClickHandler(
    private val navController: NavController?
) : (Video) -> Unit {
    override fun invoke(video: Video) {
        navController?.let {
            NavRoutes.navigateToVideo(navController, video.id)
        }
    }
}

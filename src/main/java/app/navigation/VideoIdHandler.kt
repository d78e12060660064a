/*
 * Opens the video detail route for a raw id, forwarding the id exactly as received.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class VideoIdHandler(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(idVideo: String) {
        NavRoutes.navigateToVideo(navController, idVideo)
    }
}

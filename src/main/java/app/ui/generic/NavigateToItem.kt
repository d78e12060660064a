/*
 * Navigates to the video screen for the tapped video's id, and does nothing when no NavController
 * is set.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.content.model.Video
import app.format.NavRoutes

internal class NavigateToItem(private val navController: NavController?) : (Video) -> Unit {
    override fun invoke(it: Video) {
        navController?.let { navController -> 
            NavRoutes.navigateToVideo(navController, it.id) 
        }
    }
}

package app.module.common

import androidx.navigation.NavController
import app.content.model.Gallery
import app.format.NavRoutes

/**
 * Opens the gallery that was tapped in a slider.
 */
internal class SliderChangeHandler(private val navController: NavController?) : (Gallery) -> Unit {
    /**
     * Does nothing when no NavController was supplied, so the tap is dropped.
     */
    override fun invoke(gallery: Gallery) {
        navController?.let {
            NavRoutes.navigateToGallery(it, gallery.id)
        }
    }
}

/*
 * Renders a gallery through GalleryVariantANoColor when the variant is A and emits nothing for any
 * other variant, leaving an empty slot there.
 */
package app.gallery.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.model.Gallery
import app.gallery2.GalleryCard as GalleryVariant

@Composable
fun GalleryItemNoColor(
    gallery: Gallery,
    galleryVariant: GalleryVariant,
    modifier: Modifier = Modifier,
    size: Float,
    showDetails: Boolean,
    firstSize: Float,
    isEnabled: Boolean,
    onClick: ((Gallery) -> Unit)? = null,
) {
    when (galleryVariant) {
        GalleryVariant.A -> {
            // Size goes through as a plain Float rather than dp, and showDetails is passed on as
            // isHighlight.
            GalleryVariantANoColor(
                gallery,
                imageHeight = size,
                modifier = modifier,
                isHighlight = showDetails,
                onItemClick = onClick,
            )
        }

        else -> {}
    }
}

/*
 * Picks the card composable for a gallery by its variant and forwards the shared arguments,
 * turning the float size into dp; variant A takes it as a fixed height, while B and C can receive
 * no size at all.
 */
package app.gallery.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.Gallery
import app.gallery2.GalleryCard as GalleryVariant

@Composable
fun GalleryItem(
    gallery: Gallery,
    galleryVariant: GalleryVariant,
    modifier: Modifier = Modifier,
    showDetails: Boolean,
    size: Float,
    useDefaultSize: Boolean,
    onClick: ((Gallery) -> Unit)? = null,
) {
    when (galleryVariant) {
        GalleryVariant.A -> {
            // Variant A ignores useDefaultSize, so a size of 120f becomes a 120.dp height in every
            // case.
            GalleryVariantA(
                gallery,
                height = size.dp,
                modifier,
                showDetails,
                onClick,
            )
        }

        GalleryVariant.B -> {
            // When useDefaultSize is true, null goes in place of a size; otherwise 120f arrives as
            // 120.dp.
            GalleryVariantB(
                gallery,
                modifier,
                showDetails,
                if (useDefaultSize) null else size.dp,
                onClick,
            )
        }

        GalleryVariant.C -> {
            GalleryVariantC(
                gallery,
                modifier,
                showDetails,
                if (useDefaultSize) null else size.dp,
                onClick,
            )
        }

        else -> {}
    }
}

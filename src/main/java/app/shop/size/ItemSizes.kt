package app.shop.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.gallery2.GalleryCard

/**
 * The when covers every GalleryCard value; B and C share 300dp, and A is wider.
 */
fun GalleryCard.dpForSize(): Dp = when (this) {
    GalleryCard.A -> 328.dp
    GalleryCard.B -> 300.dp
    GalleryCard.C -> 300.dp
}

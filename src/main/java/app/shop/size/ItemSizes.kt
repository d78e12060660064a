package app.shop.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.gallery2.GalleryCard

/**
 * Heights of the gallery cards in a horizontal row of 320dp-wide items: A is a square card, B and C
 * a 16:9 image with the text below it.
 */
object ItemSizes {
    fun dpForSize(variant: GalleryCard): Dp = when (variant) {
        GalleryCard.A -> 320.dp
        GalleryCard.B -> 280.dp
        GalleryCard.C -> 300.dp
    }
}

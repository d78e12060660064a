/*
 * Renders one gallery as a slider card by choosing the card implementation for the given app
 * variant and mapping the gallery's fields onto that card's parameters. Both branches pass the
 * same arguments: the caller's width and height, the category as subtitle, the LARGE image URL and
 * the gallery's own highlight flag. The variant therefore only decides which SliderItem draws the
 * card. A gallery has no live window, so both live date fields are always null.
 */
package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.model.Gallery
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.slider.variants.SliderAppVariant
import app.slider.variants.SliderItemVariantA
import app.slider.variants.SliderItemVariantB

@Composable
fun SliderGalleryDrawer(
    gallery: Gallery,
    modifier: Modifier,
    sliderVariant: SliderAppVariant,
    selected: Boolean,
    width: Int,
    height: Int,
    onClick: (Gallery) -> Unit
) {
    // Variant B repeats variant A's arguments exactly, so a change to how a gallery maps onto a
    // card must be made in both branches to keep them in step.
    when (sliderVariant) {
        SliderAppVariant.A -> {
            // The Box holds just the card and aligns it to the top start of the space it is given.
            Box(contentAlignment = Alignment.TopStart) {
                // The click lambda captures this gallery, so the caller's onClick receives the
                // same Gallery that was drawn, whichever variant is active.
                SliderItemVariantA.SliderItem(
                    modifier = modifier,
                    type = SliderItemKind.Gallery,
                    width = width,
                    height = height,
                    title = gallery.title,
                    subtitle = gallery.category,
                    wallpaperUrl = gallery.image.resolveImageUrlForSize(WallpaperSize.LARGE),
                    liveStartDateTime = null,
                    liveEndDateTime = null,
                    publishedAt = gallery.publishedAt,
                    sponsors = gallery.sponsors,
                    onClick = { onClick(gallery) },
                    exclusiveContent = gallery.exclusiveContent,
                    isHighlight = gallery.isHighlight,
                    selected = selected,
                )
            }
        }

        SliderAppVariant.B -> {
            Box(contentAlignment = Alignment.TopStart) {
                SliderItemVariantB.SliderItem(
                    modifier = modifier,
                    type = SliderItemKind.Gallery,
                    width = width,
                    height = height,
                    title = gallery.title,
                    subtitle = gallery.category,
                    wallpaperUrl = gallery.image.resolveImageUrlForSize(WallpaperSize.LARGE),
                    liveStartDateTime = null,
                    liveEndDateTime = null,
                    publishedAt = gallery.publishedAt,
                    sponsors = gallery.sponsors,
                    onClick = { onClick(gallery) },
                    exclusiveContent = gallery.exclusiveContent,
                    isHighlight = gallery.isHighlight,
                    selected = selected,
                )
            }
        }
    }
}

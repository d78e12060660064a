/*
 * Shows a gallery as a hero card in one of three layouts picked by the variant. Each layout sits
 * in a Box with a category badge carrying the gallery's image count over the card's top-start
 * corner. Every layout gets the same large image URL, title, category, exclusive flag, sponsors
 * and hero config strings, and its click becomes onClick(gallery). The badge's corner radius comes
 * from the theme's base corner shape, read once before the layout is chosen.
 */
package hero.items2

import app.content.model.Gallery
import app.content.model.HeroVariant
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CategoryBadge

/**
 * The three hero config strings are not read here; they pass unchanged to whichever layout the
 * variant selects.
 */
@Composable
fun HeroGalleryItem(
    gallery: Gallery,
    heroVariant: HeroVariant,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: (Gallery) -> Unit
) {
    // Any rounding of the brand's corners counts as spacious. Only square corners (0) get the 0.dp
    // badge.
    val isSpacious = AppTheme.shapes.corners.base.value != 0f
    // A theme with base corner 4 gives a 32.dp badge radius, so the badge radius does not scale
    // with the theme's rounding; it only switches between 32.dp and square.
    val badgeSize = if (isSpacious) 32.dp else 0.dp
    // Any variant other than A, B or C falls to the empty else branch and renders nothing, not
    // even the badge.
    when (heroVariant) {
        HeroVariant.A -> {
            Box(contentAlignment = Alignment.TopStart) {
                // Declared first in the Box, the card is drawn beneath the badge that follows it,
                // so the badge stays visible on top of the image.
                GenericHeroItem(
                    title = gallery.title,
                    badge = gallery.category,
                    imageUrl = gallery.image.resolveImageUrlForSize(
                        WallpaperSize.LARGE
                    ),
                    imageDescription = gallery.image.alt,
                    showExclusiveContent = gallery.exclusiveContent,
                    sponsors = gallery.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize,
                ) { onClick(gallery) }
                // The badge is inset from the card's corner by the theme's small spacing on the
                // start and top edges.
                CategoryBadge(
                    cornerRadius = badgeSize,
                    modifier = Modifier.padding(
                        start = AppTheme.spacing.small,
                        top = AppTheme.spacing.small
                    ),
                    count = gallery.totalImages
                )
            }
        }

        HeroVariant.B -> {
            Box(contentAlignment = Alignment.TopStart) {
                HeroItemVariantB(
                    title = gallery.title,
                    label = gallery.category,
                    imageUrl = gallery.image.resolveImageUrlForSize(
                        WallpaperSize.LARGE
                    ),
                    imageDescription = gallery.image.alt,
                    showExclusiveTag = gallery.exclusiveContent,
                    sponsors = gallery.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize
                ) { onClick(gallery) }
                // Variant B inset the badge by the medium spacing instead of the small one used by
                // A and C, so the badge sits further from the corner.
                CategoryBadge(
                    cornerRadius = badgeSize,
                    modifier = Modifier.padding(
                        start = AppTheme.spacing.medium,
                        top = AppTheme.spacing.medium
                    ),
                    count = gallery.totalImages
                )
            }
        }

        // Variant C keeps A's small-spacing badge inset and passes the same gallery fields as the
        // other two layouts.
        HeroVariant.C -> {
            Box(contentAlignment = Alignment.TopStart) {
                HeroItemVariantC(
                    title = gallery.title,
                    label = gallery.category,
                    imageUrl = gallery.image.resolveImageUrlForSize(
                        WallpaperSize.LARGE
                    ),
                    fallbackImageUrl = gallery.image.alt,
                    showExclusiveTag = gallery.exclusiveContent,
                    sponsors = gallery.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize
                ) { onClick(gallery) }
                CategoryBadge(
                    cornerRadius = badgeSize,
                    modifier = Modifier.padding(
                        start = AppTheme.spacing.small,
                        top = AppTheme.spacing.small
                    ),
                    count = gallery.totalImages
                )
            }
        }

        else -> {}
    }
}

/*
 * Renders one gallery as a clickable card built from two inner cards: a 16:9 thumbnail with a
 * badge and a feature row laid over it, then a detail card below. The outer card takes the brand
 * corner radius. The inner cards round only their top or bottom corners with the theme radius, so
 * together they read as one shape. A click anywhere on the card passes the gallery to onClick, and
 * nothing happens when onClick is null. Each colour read from AppColors.current must be set,
 * because !! throws when it is null.
 */
package app.gallery.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.model.Gallery
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.ui.components.CategoryBadge
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow

/**
 * Varian B kartu galeri:
 *
 * 1) Thumbnail 16:9 dengan radius atas mengikuti tema
 * 2) Kartu bawah berisi detail galeri
 */
@Composable
fun GalleryVariantB(
    gallery: Gallery,
    modifier: Modifier,
    isFeatured: Boolean,
    width: Dp?,
    onClick: ((Gallery) -> Unit)?,
) {

    /* brand ------------------------------------------------------------- */
    val brand = LocalBrandConfig.current
    // The brand radius shapes only the outer card, while the inner cards use
    // AppTheme.shapes.corner, so the two radii can differ.
    val radius = brand.corner.radius()


    /* kartu utama ------------------------------------------------------- */
    CustomCard(
        modifier = (if (width != null) modifier.width(width) else modifier)
            .clickable { onClick?.invoke(gallery) }
            .semantics { contentDescription = "galleryCardVariantBTestTag" }
            .clickable { onClick?.invoke(gallery) },
        shape = RoundedCornerShape(radius),
    ) {
        /* konten ------------------------------------------------------ */
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            /* Thumbnail & overlay ------------------------------------ */
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // The aspect ratio fixes the thumbnail height at width times 9/16, so 320.dp wide
                // gives 180.dp tall. Its bottom corners are zero so it joins the detail card below
                // without a gap in the rounding.
                CustomCard (
                    Modifier.aspectRatio(16f / 9f),
                    CardDefaults.cardColors(containerColor = AppColors.current.cardBackground!!),
                    RoundedCornerShape(
                        topStart = AppTheme.shapes.corner.radius(),
                        topEnd = AppTheme.shapes.corner.radius(),
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    ),
                    true

                    ){

                    GalleryVariantImage(
                        gallery = gallery,
                    )
                }


                // The badge shows totalImages at the thumbnail's bottom-left, inset by theme
                // padding. It is square when the theme radius is 0.dp and otherwise uses a fixed
                // 32.dp radius, so a theme radius of 8.dp still gives 32.dp.
                CategoryBadge(
                    cornerRadius = if (AppTheme.shapes.corner.radius() == 0.dp) 0.dp else 32.dp,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = AppTheme.spacing.padding, bottom = AppTheme.spacing.padding)
                        .semantics { contentDescription = "galleryLabelTestTag" },
                    backgroundColor = AppColors.current.badgeBackground!!,
                    textColor = AppColors.current.badgeText!!,
                    count = gallery.totalImages
                )

                // Placed last in the Box, so it draws over the thumbnail at top center. The
                // isFeatured parameter becomes isHidden, while the gallery's own isHighlight flag
                // becomes isFeatured.
                TopFeatureVideoRow(
                    isFeatured      = gallery.isHighlight,
                    isExclusive   = gallery.exclusiveContent,
                    isHighlighted   = true,
                    isHidden        = isFeatured,
                    modifier        = Modifier.align(Alignment.TopCenter)
                )
            }

            /* ======  Kartu bawah: detail galeri  ====== */
            CustomCard (
                Modifier.fillMaxWidth(),
                CardDefaults.cardColors(containerColor = AppColors.current.cardBackground!!),
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = AppTheme.shapes.corner.radius(),
                    bottomEnd = AppTheme.shapes.corner.radius(),
                ),
                true
            ){ GalleryVariantBItem(gallery) }

        }
    }
}

/*
 * Draws one gallery as a square, clickable card made of stacked layers: the image fills the card,
 * a dark vertical gradient lies over it, a feature and video row sits at the top, and a
 * bottom-aligned column shows the image-count badge, the title, a category and date row and an
 * optional sponsor. Each Box draws its children in declaration order, so every later layer covers
 * the image. The card, image, badge, title, category and date get fixed content descriptions from
 * the companion singletons of the test-tag classes. Colors, spacing, shapes and typography are
 * read from the app theme on each composition.
 */
package app.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.model.Gallery
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.ui.components.CategoryBadge
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import components.sponsors.SponsorComponent

@Composable
fun GalleryVariantA(
    gallery: Gallery,
    height: Dp,
    modifier: Modifier,
    isFeatureVideo: Boolean,
    onItemClick: ((Gallery) -> Unit)?,
) {

    // The card's corner radius follows the theme's object style radius.
    val shape =
        RoundedCornerShape(Theme.objectStyle.radius.value())

    // A theme shape radius of exactly 0.dp gives the badge square corners, and any other radius
    // gives 32.dp. The badge therefore only follows whether the theme is rounded, not how much it
    // is rounded.
    val badgeSize = if (AppTheme.shapes().radius.value() == 0f.dp) 0.dp else 32.dp

    // The click hands the same gallery back to the caller. With a null onItemClick the card still
    // takes clicks, but nothing happens.
    CustomCard(
        modifier = modifier
            .aspectRatio(1f)
            .height(height)
            .clickable { onItemClick?.invoke(gallery) }
            .semantics { CardTestTag.instance.invoke(this) },
        shape = shape,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The image is declared first, so the gradient, the top row and the text layers draw
            // over it.
            GalleryVariantImage(gallery)
            // The gradient runs from 20% opaque black at the top to 90% at the bottom, so the area
            // behind the bottom-aligned text is the darkest.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = arrayOf(
                                Color.Black.copy(0.2f),
                                Color.Black.copy(0.9f)
                            ).toList()
                        )
                    )
            )

            // This row is aligned top-centre in the outer Box, independent of the bottom column.
            // Its third argument is the literal true.
            TopFeatureVideoRow(gallery.isHighlight, gallery.exclusiveContent,true, isFeatureVideo, modifier = Modifier.align(
                Alignment.TopCenter))
            // The theme's d spacing pads the start, end and bottom but not the top, and the
            // content is pinned to the bottom-start corner.
            Box (
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = AppTheme.spacing().d,
                        end = AppTheme.spacing().d,
                        bottom = AppTheme.spacing().d
                    ),
                contentAlignment = Alignment.BottomStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The l and m palette entries are force-unwrapped, so a null entry throws
                    // during composition. The badge shows gallery.totalImages.
                    CategoryBadge(
                        cornerRadius = badgeSize,
                        modifier = Modifier
                            .padding(bottom = AppTheme.spacing().d)
                            .semantics { LabelTestTag.instance.invoke(this) },
                        backgroundColor = AppColors.palette().l!!,
                        textColor = AppColors.palette().m!!,
                        count = gallery.totalImages,
                    )

                    // A title longer than two lines is cut and ends with an ellipsis.
                    Text(
                        text = gallery.title,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography().title,
                        color = AppColors.palette().b!!,
                        modifier = Modifier
                            .padding(bottom = AppTheme.spacing().b)
                            .semantics { TitleTestTag.instance.invoke(this) }
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // An empty category skips both the category text and the "-" separator,
                        // which leaves only the date in the row.
                        if (gallery.category.isNotEmpty()) {
                            // The category is uppercased, capped at 120.dp wide and kept to one
                            // line. For example, a long category ends in an ellipsis at that
                            // width.
                            Text(
                                text = gallery.category.uppercase(),
                                color = AppColors.palette().d!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier
                                    .widthIn(max = 120.dp)
                                    .semantics {CategoryTestTag.instance.invoke(this)},
                                style = AppTheme.typography().label,

                                )

                            Text(
                                text = "-",
                                style = AppTheme.typography().label,
                                color = AppColors.palette().d!!,
                                modifier = Modifier.padding(horizontal = AppTheme.spacing().a)
                            )
                        }

                        // The date is formatted in the full day, month and year style, using the
                        // Context read from LocalContext during composition.
                        Text(
                            text = DateUtils.formatDateWithStyle(
                                gallery.publishedAt,
                                LocalContext.current,
                                DateFormatStyle.FULL_DAY_MONTH_YEAR
                            ),
                            color = AppColors.palette().c!!,
                            modifier = Modifier.semantics {PublishedAtTestTag.instance.invoke(this)},
                            style = AppTheme.typography().caption,
                        )
                    }

                    // The sponsor block appears only when the gallery has a campaign, and it also
                    // receives the gallery's id.
                    gallery.campaign?.let { campaign ->
                        SponsorComponent(
                            campaign = campaign,
                            id = gallery.id,
                            modifier = Modifier.padding(top = AppTheme.spacing().d),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the URL for gallery.image at the LARGE wallpaper size and loads it through
 * ImageLoader.loadGifImage. The image is cropped to fill a square, and its top centre stays
 * visible.
 */
@Composable
fun GalleryVariantImage(gallery: Gallery) {

    val imageSize = WallpaperSize.LARGE

    ImageLoader.loadGifImage(
        url = resolveImageUrlForSize(gallery.image, imageSize),
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .semantics { ImageTestTag.instance.invoke(this) },
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter,
    )
}

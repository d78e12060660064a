/*
 * Renders a gallery preview as a one-line title followed by a row of up to four square, rounded,
 * cropped thumbnails, each reporting the gallery id through onGalleryClick when tapped. The count
 * comes from totalImages while the pictures come from imageCollection, so the two must agree for
 * the first few entries. When the gallery holds more than four images, the fourth tile is covered
 * by an overlay giving the number not shown.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.content.ImageLoader
import app.content.model.Gallery
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * Emits the title and the row as two sibling nodes without a container of its own, so the caller's
 * layout decides how they are arranged.
 */
@Composable
fun GalleryHorizontalView(
    gallery: Gallery,
    onGalleryClick: (String) -> Unit,
) {
    Text(
        text = stringResource(
            R.string.photo_gallery,
        ),
        modifier =
            Modifier.padding(
                horizontal = AppTheme.spacing.large,
                vertical = AppTheme.spacing.medium,
            ),
        color = AppTheme.colors.primaryText(),
        style = AppTheme.typography.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.spacing.medium,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.medium,
                ),
    ) {
        val total = gallery.totalImages
        // At most four thumbnails; the fourth shows how many images are left over.
        val imagesToDisplay = minOf(total, 4)
        // Indexes imageCollection directly, so it needs at least imagesToDisplay entries; with
        // zero images the row stays empty below the title.
        repeat(imagesToDisplay) { index ->
            val image = gallery.imageCollection[index]
            // Weights are relative among the tiles, so fewer than four images share the row width
            // equally and each tile grows, while aspectRatio keeps it square.
            Box(
                modifier =
                    Modifier
                        .weight(0.25f)
                        .aspectRatio(1.0f)
                        .clip(RoundedCornerShape(AppTheme.shapes.small.cornerRadius()))
                        .clickable { onGalleryClick(gallery.id) },
                contentAlignment = Alignment.TopStart,
            ) {
                ImageLoader.loadGifImage(
                    resolveImageUrlForSize(image, WallpaperSize.SMALL),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Only the fourth tile gets the overlay: with 10 images it reads +6, while exactly
                // 4 images show no overlay because none are hidden.
                if (index == 3 && total > 4) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(color = AppTheme.colors.overlay().background()),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "+${total - 4}",
                            color = AppTheme.colors.overlay().content(),
                            style = AppTheme.typography.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Draws a gallery content block as a tappable column: a large-size cover, cropped to 16:9, above a
 * title.
 */
package blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content.ImageLoader
import app.content.block.GalleryContentBlock
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.AppTheme

/** A gallery of a news body: its cover image and title; a tap opens the gallery by its id. */
@Composable
fun UIGalleryContentBlock(block: GalleryContentBlock, onClickToGalleryDetail: (String) -> Unit) {
    // Padding comes before clickable, so the vertical padding lies outside the tappable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.small)
            .clickable { onClickToGalleryDetail(block.gallery.id) }
    ) {
        // The URL is resolved for the large size, and the 16:9 box crops the image to fill the
        // width.
        ImageLoader.loadGifImage(
            url = resolveImageUrlForSize(block.gallery.image, WallpaperSize.LARGE),
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop,
        )
        // An empty block title falls back to the gallery's own title; if both are empty,
        // UIBlockTitle draws nothing.
        UIBlockTitle(block.title.ifEmpty { block.gallery.title })
    }
}

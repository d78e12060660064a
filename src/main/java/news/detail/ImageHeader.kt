/*
 * Draws the news image as a header, first resolving its URL for the large wallpaper size.
 */
package news.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.format.resolveImageUrlForSize
import app.content.ImageLoader
import app.content.model.WallpaperSize
import news.News

@Composable
fun ImageHeader(news: News, modifier: Modifier = Modifier) {
    // Crop with top-center alignment fills the whole area, so any overflow is trimmed from the
    // bottom and equally from both sides.
    ImageLoader.loadGifImage(
        url = resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
        modifier = modifier,
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}

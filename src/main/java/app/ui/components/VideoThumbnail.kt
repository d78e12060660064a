package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content.ImageLoader
import app.content.model.Video

/**
 * A video's thumbnail image (its large thumbnail, else its small one, else its image), cropped to
 * fill [modifier]'s bounds.
 */
@Composable
fun VideoThumbnail(video: Video, modifier: Modifier = Modifier) {
    val url = video.thumbnails.xlarge?.takeIf { it.isNotEmpty() }
        ?: video.thumbnails.xsmall?.takeIf { it.isNotEmpty() }
        ?: video.image?.url.orEmpty()
    ImageLoader.loadGifImage(
        url = url,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center,
    )
}

package app.content

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The image (or GIF) at [imgUrl], with the [inputIndex] drawable while it loads or when it fails. */
@Composable
fun GifContainer(
    imgUrl: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes inputIndex: Int,
    alignment: Alignment = Alignment.Center,
) = ImageLoader.loadGifImage(imgUrl, modifier, contentScale, inputIndex, alignment)

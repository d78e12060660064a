package image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content.loadGifImage

/** The image at [url], with the [placeholder] drawable while it loads or when there is none. */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale,
    @DrawableRes placeholder: Int,
    alignment: Alignment,
) = loadGifImage(url, modifier, contentScale, placeholder, alignment)

package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** The image at [url] (loaded by coil), [placeholder] while loading and [error] if it fails. */
@Composable
fun ImageWidget(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = null,
    error: Painter? = null,
    alignment: Alignment = Alignment.Center,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        alignment = alignment,
        contentScale = contentScale,
    )
}

/** The image that [imageRequest] loads (with its transformations), [placeholder] while loading and [error] if it fails. */
@Composable
fun ImageWidget(
    imageRequest: ImageRequest,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = null,
    error: Painter? = null,
    alignment: Alignment = Alignment.Center,
) {
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        alignment = alignment,
        contentScale = contentScale,
    )
}

/**
 * The image at [imageUrl], showing [placeholderLight] (light mode) or [placeholderDark] (dark mode:
 * this package sees no app theme, so the system's setting) while it loads and if it fails.
 */
@Composable
fun ImageWidget(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholderLight: Painter? = null,
    placeholderDark: Painter? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val placeholder =
        if (androidx.compose.foundation.isSystemInDarkTheme()) placeholderDark else placeholderLight
    ImageWidget(
        url = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        placeholder = placeholder,
        error = placeholder,
        alignment = alignment,
    )
}

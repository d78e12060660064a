/*
 * Composable image display built on Coil's AsyncImage. The loadGifImage overloads only reorder or
 * rename their parameters, and each forwards to ImageGifLoader. ImageGifLoader builds the request,
 * picks an SVG or GIF decoder from the address's file extension, and shows one drawable both while
 * loading and on failure. Optional greyscale and transparency are applied at draw time through a
 * colour filter and alpha.
 */
package app.content

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.weldaria.maker.common.R

/**
 * Holds no state; every function must be called from a composition because the request reads
 * LocalContext.
 */
object ImageLoader {
    /**
     * The parameters follow the order of the top-level loadGifImage, which forwards here by
     * position.
     */
    @Composable
    fun loadGifImage(
        url: String,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        @DrawableRes placeholder: Int = R.drawable.placeholder,
        alignment: Alignment = Alignment.Center,
    ) = ImageGifLoader(url, modifier, contentScale, placeholder, alignment)

    /** [loadGifImage] in the order and names some cards pass: [placeholderId] and [contentAlignment]. */
    @Composable
    fun loadGifImage(
        url: String,
        contentScale: ContentScale,
        @DrawableRes placeholderId: Int,
        modifier: Modifier = Modifier,
        contentAlignment: Alignment = Alignment.Center,
    ) = ImageGifLoader(url, modifier, contentScale, placeholderId, contentAlignment)

    /**
     * [loadGifImage] as the cards that name the address [imageUrl] call it: [fallbackImage] (else
     * [placeholder]) shows while loading and on error.
     */
    @Composable
    fun loadGifImage(
        modifier: Modifier = Modifier,
        imageUrl: String,
        contentScale: ContentScale = ContentScale.Fit,
        @DrawableRes placeholder: Int = R.drawable.placeholder,
        alignment: Alignment = Alignment.Center,
        @DrawableRes fallbackImage: Int = placeholder,
    ) = ImageGifLoader(imageUrl, modifier, contentScale, fallbackImage, alignment)

    /** [loadGifImage] as the cards that name the address [gifUrl] call it. */
    @Composable
    fun loadGifImage(
        modifier: Modifier = Modifier,
        gifUrl: String,
        contentScale: ContentScale = ContentScale.Fit,
        @DrawableRes placeholderId: Int = R.drawable.placeholder,
        alignment: Alignment = Alignment.Center,
    ) = ImageGifLoader(gifUrl, modifier, contentScale, placeholderId, alignment)

    /** [loadGifImage] as the cards that name the placeholder [placeholderResId] call it. */
    @Composable
    fun loadGifImage(
        modifier: Modifier = Modifier,
        url: String,
        @DrawableRes placeholderResId: Int,
        contentScale: ContentScale = ContentScale.Fit,
        alignment: Alignment = Alignment.Center,
    ) = ImageGifLoader(url, modifier, contentScale, placeholderResId, alignment)

    /**
     * This is the shared end point of the overloads, and none of them passes grayscale or alpha,
     * so through them an image shows in full colour and opaque.
     */
    @Composable
    fun ImageGifLoader(
        data: String,
        modifier: Modifier,
        contentScale: ContentScale,
        @DrawableRes placeholder: Int = R.drawable.placeholder,
        alignment: Alignment = Alignment.Center,
        grayscale : Boolean = false,
        alpha: Float = 1f
    ) {
        // With no dot the whole string counts as the extension, and case is ignored: "logo.SVG"
        // gives "svg" and picks SvgDecoder, while "anim.gif" or "photo.png" gets GifDecoder.
        val extension = data.substringAfterLast(".", data).lowercase()
        // Saturation 0 makes the matrix map each pixel to grey; it is applied only when grayscale
        // is true.
        val matrix = ColorMatrix().apply { setToSaturation(0f) }

        // The same placeholder painter serves as both loading and error image, so a failed load
        // keeps showing the placeholder.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data)
                .decoderFactory(if (extension == "svg") SvgDecoder.Factory() else GifDecoder.Factory())
                .build(),
            contentDescription = "",
            modifier = modifier,
            placeholder = painterResource(placeholder),
            error = painterResource(placeholder),
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = if (grayscale) ColorFilter.colorMatrix(matrix) else null
        )
    }
}

/** Shows the image (GIF, SVG or still) at [url], the [placeholder] while loading or on error. */
@Composable
fun loadGifImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes placeholder: Int = R.drawable.placeholder,
    alignment: Alignment = Alignment.Center,
) = ImageLoader.loadGifImage(url, modifier, contentScale, placeholder, alignment)

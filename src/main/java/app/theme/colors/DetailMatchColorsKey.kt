package app.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.colors.ThemeColors

/**
 * Colours of a match header drawn over the hero image: [color] for text and badges, [iconTint] for
 * the icons (the back arrow), [heroOverlay] laid over the image when the overlay is on.
 */
class DetailMatchColors(val color: Color?, val iconTint: Color?, val heroOverlay: Color) {
    val iconColor: Color? get() = iconTint
    val backIconColor: Color? get() = iconTint
}

/**
 * The detail-match colours in force, and the provider that works them out from the branding:
 * accessibility "dark" draws dark content over the hero, any other value white; the top bar's
 * arrow colour, when the overrides set one, tints the icons; the overlay darkens the image.
 */
object DetailMatchColorsKey {
    val localDetailMatchColors = staticCompositionLocalOf { DetailMatchColors(null, null, Color.Transparent) }

    val current: DetailMatchColors
        @Composable get() = localDetailMatchColors.current

    fun colorsFor(overrides: ThemeColors?, accessibility: String, overlay: Boolean): DetailMatchColors {
        val content = if (accessibility == "dark") Color.Black else Color.White
        return DetailMatchColors(
            color = content,
            iconTint = overrides?.topBar?.arrowColor ?: content,
            heroOverlay = if (overlay) Color.Black.copy(alpha = 0.4f) else Color.Transparent,
        )
    }

    @Composable
    fun provide(overrides: ThemeColors?, accessibility: String, overlay: Boolean, content: @Composable () -> Unit) {
        CompositionLocalProvider(localDetailMatchColors provides colorsFor(overrides, accessibility, overlay), content = content)
    }

    @Composable
    fun provideColors(overrides: ThemeColors?, accessibility: String, overlay: Boolean, content: @Composable () -> Unit) =
        provide(overrides, accessibility, overlay, content)

    @Composable
    operator fun invoke(overrides: ThemeColors?, accessibility: String, overlay: Boolean, content: @Composable () -> Unit) =
        provide(overrides, accessibility, overlay, content)
}

package app.styles.ui.theme.colors.videos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/**
 * The colours of video cards, taken from the design system of the nearest MakerTheme.
 */
object VideosColor {
    class ItemColors(val background: Color?)

    /** The highlighted video card: its text box sits on the theme's container colour. */
    val highLightItemVideo: ItemColors
        @Composable @ReadOnlyComposable get() = ItemColors(background = LocalDesignSystem.current.containerColor)
}

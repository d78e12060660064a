package app.domain.grid

import androidx.compose.ui.graphics.Color
import app.content.ColorContrast

/**
 * How a grid is drawn: its colours, whether it spans the full width, whether it holds content,
 * and how text colours are chosen on its background ([colorMode]).
 */
data class GridConfig(
    val colorConfig: ColorConfig,
    val fullWidth: Boolean = false,
    val isContent: Boolean = false,
    val colorMode: ColorMode = ColorMode.AUTO
) {
    /** LIGHT and DARK force the text colours of that theme; AUTO picks them by the background. */
    enum class ColorMode { LIGHT, DARK, AUTO }

    /** The grid's look (its colour settings), as the rugby pages read it. */
    val style: GridConfig get() = this
    val branding: ColorConfig get() = colorConfig
    /** The grid's background colour as hex. */
    val backgroundHex: String get() = colorConfig.backgroundColor
    val backgroundGridColor: ColorConfig get() = colorConfig
    /** The grid's colours. */
    val colors: ColorConfig get() = colorConfig

    /** The text colour of [style] for this grid's background, or null when it has none. */
    fun resolveTextColor(style: String): Color? = ColorContrast.resolveTextColor(this, style)

    /** Like [resolveTextColor], falling back to the [style] colour of the grid's theme. */
    fun textColorForStyle(style: String): Color =
        resolveTextColor(style) ?: ColorContrast.textColorForStyle(style, colorMode != ColorMode.DARK)
}

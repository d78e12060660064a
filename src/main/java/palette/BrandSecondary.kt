package palette

import androidx.compose.ui.graphics.Color

/**
 * Secondary brand colour scale from the branding config; null shades keep the theme default.
 */
data class BrandSecondary(
    val color10: Color? = null,
    val color20: Color? = null,
    val color30: Color? = null,
    val color40: Color? = null,
    val color50: Color? = null,
    val color60: Color? = null,
    val color70: Color? = null,
    val color80: Color? = null,
    val color90: Color? = null,
    val color100: Color? = null,
) {
    /** The shade a light theme shows: the middle of the scale. */
    val light: Color? get() = color50

    /** The shade a dark theme shows: one step lighter, or the middle shade when that is missing. */
    val dark: Color? get() = color40 ?: color50
}

package palette

import androidx.compose.ui.graphics.Color
import app.theme.ThemeMode

/**
 * Neutral (background and text) colour scale of the branding, for the app's colour style
 * [colorStyleApp]; null shades keep the theme default.
 */
data class BrandNeutral(
    val colorStyleApp: ThemeMode? = null,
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
)

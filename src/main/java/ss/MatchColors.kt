package ss

import androidx.compose.ui.graphics.Color

/**
 * The colour slots of a match card scheme, in the order app.mapper.AppHelpers.buildSchemeColors
 * fills them from the theme (each argument a Color).
 */
class MatchColors(vararg slots: Any) {
    val colors: List<Color> = slots.map { it as Color }
}

package app.content

import androidx.compose.ui.graphics.Color

/** The text colour tokens as the stats rows read them: the contrasting text colour of a background. */
object ColorTokens {
    /** The [baseTextColor] token's light or dark shade, whichever reads on [bgColor]; [lightColor] on failure. */
    fun resolve(lightColor: Color, baseTextColor: String, bgColor: String): Color =
        ColorContrast.chooseContrastTextColor(lightColor, baseTextColor, bgColor)
}

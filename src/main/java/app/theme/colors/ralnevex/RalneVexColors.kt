package app.theme.colors.ralnevex

import androidx.compose.ui.graphics.Color

/** The magazine cards' colours; null where the palette sets none. */
data class RalneVexColors(
    val cardColor: Color?,
    val textColor: Color?,
)

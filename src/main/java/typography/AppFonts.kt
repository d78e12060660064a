package typography

import androidx.compose.ui.text.font.FontFamily

/** The app's font families; [defaultFamily] is the default text font ([ScorerRow.fontFamily]). */
object AppFonts {
    val defaultFamily: FontFamily get() = ScorerRow.fontFamily
}

package typography

import androidx.compose.ui.text.font.FontFamily

/** Holds the app's default text font; no brand font ships with the app, so it is the system one. */
object ScorerRow {
    val fontFamily: FontFamily = FontFamily.Default
}

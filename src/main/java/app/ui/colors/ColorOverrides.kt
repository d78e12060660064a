package app.ui.colors

import androidx.compose.ui.graphics.Color

/** Colours the content server's config overrides in the theme; each part may be absent. */
data class ColorOverrides(val theme: Theme?) {
    data class Theme(val match: Match?)

    /** The two highlight colours of match cards. */
    data class Match(val highlightPrimary: Color?, val highlightSecondary: Color?)
}

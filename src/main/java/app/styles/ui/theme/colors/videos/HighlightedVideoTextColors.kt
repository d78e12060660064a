package app.styles.ui.theme.colors.videos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The text colours of a highlighted video card: title, category and date. */
class HighlightedVideoTextColors(val primaryText: Color?, val secondaryText: Color?, val tertiaryText: Color?)

/** The highlighted video card's text colours from the design system of the nearest MakerTheme. */
@Composable
@ReadOnlyComposable
fun highlightedVideoTextColors(): HighlightedVideoTextColors = LocalDesignSystem.current.let {
    HighlightedVideoTextColors(primaryText = it.primaryText, secondaryText = it.secondaryText, tertiaryText = it.secondaryText)
}

package app.ui.style

import androidx.compose.runtime.Composable
import app.styles.colors.ColorStyleProvider
import app.ui.colors.ThemeColors

/** Draws [content] in the content [style] given: the content server's colour overrides in force. */
@Composable
fun ContentStyleProvider(style: ThemeColors, content: @Composable () -> Unit) {
    ColorStyleProvider(style, content)
}

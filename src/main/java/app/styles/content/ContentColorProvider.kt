package app.styles.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalColorOverrides
import app.ui.colors.ThemeColors

/** Draws [content] with the content server's colour [overrides] in force. */
@Composable
fun ContentColorProvider(overrides: ThemeColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorOverrides provides overrides, content = content)
}

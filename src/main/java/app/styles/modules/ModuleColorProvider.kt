package app.styles.modules

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalColorOverrides
import app.ui.colors.ThemeColors

/** Draws a module's [content] with the content server's colour [overrides] in force. */
@Composable
fun ModuleColorProvider(overrides: ThemeColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorOverrides provides overrides, content = content)
}

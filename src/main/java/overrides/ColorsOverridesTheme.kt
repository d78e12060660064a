package overrides

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalColorOverrides
import app.ui.colors.ThemeColors

/** Draws [content] with [colors] as the colour overrides (top bar, tabs…) that it reads. */
@Composable
fun ColorsOverridesTheme(colors: ThemeColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorOverrides provides colors, content = content)
}

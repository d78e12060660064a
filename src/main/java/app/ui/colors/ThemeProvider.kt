package app.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalColorOverrides

/** Makes [overrideColors] the colour overrides (LocalColorOverrides) of [content]. */
@Composable
fun ThemeProvider(overrideColors: ThemeColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorOverrides provides overrideColors, content = content)
}

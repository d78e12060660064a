package app.theme.overrides

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalColorOverrides
import app.ui.colors.ThemeColors

/** Gives [content] the colour overrides [colors] (MakerTheme.colorsOverrides below it). */
@Composable
fun ProvideColorsOverrides(colors: ThemeColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorOverrides provides colors, content = content)
}

/*
 * Renders the drawer header inside ThemeProvider, passing MakerTheme.colorsOverrides as
 * overrideColors.
 */
package app.preview

import androidx.compose.runtime.Composable
import app.theme.MakerTheme
import app.ui.colors.ThemeProvider

@Composable
fun PreviewAppThemeContent(onDismiss: () -> Unit) {
    ThemeProvider(overrideColors = MakerTheme.colorsOverrides) {
        PreviewAppColumnContent(onDismiss)
    }
}

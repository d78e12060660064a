package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Light or dark appearance of the app; the branding config from the content server picks one.
 */
enum class ThemeMode {
    LIGHT,
    DARK;

    companion object {
        /** The mode of the nearest MakerTheme. */
        val current: ThemeMode
            @Composable @ReadOnlyComposable get() = LocalThemeType.current
    }
}

package app.navbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.colors.ThemeColors

/** The content server's colour overrides as the navigation bar below the main scaffold sees them. */
object NavBarColorsLocal {
    private val local = staticCompositionLocalOf { ThemeColors(null, null, null, null) }

    val current: ThemeColors
        @Composable get() = local.current

    @Composable
    fun provide(colors: ThemeColors, content: @Composable () -> Unit) {
        CompositionLocalProvider(local provides colors, content = content)
    }
}

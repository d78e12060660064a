/*
 * Destination content that draws the shared scrollbar carousel content inside a MaterialTheme
 * whose light scheme makes primary red and error red at 90% alpha. The current color overrides
 * from MakerTheme are then applied on top by ThemeProvider.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.graphics.Color
import app.theme.MakerTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import app.ui.colors.ThemeProvider

internal object ErrorColorLambda {
    val instance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val overrides = MakerTheme.LocalColorOverrides.current
        val preview = NavgraphComposableSingletons.scrollbarCarouselContent

        MaterialTheme(
            colorScheme = lightColorScheme(error = Color.Red.copy(alpha = 0.9f), primary = Color.Red),
            content = { ThemeProvider(overrideColors = overrides, content = preview) }
        )
    }
}

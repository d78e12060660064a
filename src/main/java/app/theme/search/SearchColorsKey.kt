/*
 * Maps the app theme's colours onto the search card roles and provides them through
 * LocalSearchColors, where SearchColorsProvider.colors reads them back.
 */
package app.theme.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppTheme
import app.ui.colors.ThemeColors

/** Provides the search colours to the search screen, taken from the current theme. */
object SearchColorsKey {
    val LocalSearchColors = staticCompositionLocalOf { SearchColors() }

    @Composable
    fun ProvideColors(overrides: ThemeColors, content: @Composable () -> Unit) {
        val colors = AppTheme.colors
        // Title and body text share textPrimary, and the card and the bottom background share
        // card.background, so the lower part of the screen matches the cards.
        CompositionLocalProvider(
            LocalSearchColors provides SearchColors(
                cardBackground = colors.card.background,
                title = colors.textPrimary,
                category = colors.primary,
                date = colors.textSecondary,
                text = colors.textPrimary,
                topBackground = colors.surface.background,
                bottomBackground = colors.card.background,
            ),
            content = content
        )
    }
}

package matchcolors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.LocalColorOverrides
import app.theme.LocalDesignSystem
import designsystem.ColorSet

/**
 * Colours of match cards (score, teams, date, time, live state). Inside [provide] they are the
 * match colours of the theme in force there; elsewhere the current theme's.
 */
object MatchColorsLocal {
    private val localColors = staticCompositionLocalOf<ColorSet?> { null }

    /** The match colours in force: those provided above, else the current theme's. */
    object LocalMatchColors {
        val current: ColorSet
            @Composable get() = localColors.current ?: LocalDesignSystem.current.match
    }

    val current: ColorSet
        @Composable get() = LocalMatchColors.current

    /** Provides the match colours of the current theme, with the config's [overrides] in force. */
    @Composable
    fun provide(overrides: app.ui.colors.ThemeColors, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalColorOverrides provides overrides) {
            CompositionLocalProvider(localColors provides LocalDesignSystem.current.match, content = content)
        }
    }

    @Composable
    fun Provider(value: app.ui.colors.ThemeColors, content: @Composable () -> Unit) = provide(value, content)

    @Composable
    operator fun invoke(colors: app.ui.colors.ThemeColors, content: @Composable () -> Unit) = provide(colors, content)
}

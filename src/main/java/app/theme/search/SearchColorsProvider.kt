package app.theme.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The search colours provided around the current composition by [SearchColorsKey.ProvideColors]. */
object SearchColorsProvider {
    val colors: SearchColors
        @Composable @ReadOnlyComposable get() = SearchColorsKey.LocalSearchColors.current
}

/*
 * Builds the top bar's colours by merging the config's override with the design system in force,
 * field by field.
 */
package app.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.LocalColorOverrides
import app.theme.LocalDesignSystem

/** Top bar colours: the config's override where it sets one, else the theme's. */
object TopBarColor {
    val colors: TopBar
        @Composable @ReadOnlyComposable get() {
            val theme = LocalDesignSystem.current
            val override = LocalColorOverrides.current.topBar
            // Each field falls back on its own: an override that sets only textColor keeps the
            // theme's background, divider border and textPrimary icon and arrow.
            return TopBar(
                backgroundColor = override?.backgroundColor ?: theme.background,
                borderBottomColor = override?.borderBottomColor ?: theme.divider,
                iconColor = override?.iconColor ?: theme.textPrimary,
                textColor = override?.textColor ?: theme.textPrimary,
                arrowColor = override?.arrowColor ?: theme.textPrimary,
            )
        }
}

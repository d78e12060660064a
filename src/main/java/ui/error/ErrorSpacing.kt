/*
 * Reads the background colours of error screens from the design system that LocalDesignSystem
 * currently provides.
 */
package ui.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Background colours of error and empty-state screens in the current theme. */
object ErrorSpacing {
    /**
     * screenBackground and backgroundColor both return the theme background, so they always match.
     */
    @Composable @ReadOnlyComposable fun screenBackground(): Color = LocalDesignSystem.current.background
    @Composable @ReadOnlyComposable fun backgroundColor(): Color = LocalDesignSystem.current.background
    /**
     * The container takes the primary surface colour instead of the background.
     */
    @Composable @ReadOnlyComposable fun containerColor(): Color = LocalDesignSystem.current.surface().primary
}

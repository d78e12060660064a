/*
 * Gives composable callers the theme's primary colour through one named helper.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

object ComposableHelpers {
    /** The theme's primary colour. */
    @Composable
    fun currentColor(): Color = AppTheme.colors.primary
}

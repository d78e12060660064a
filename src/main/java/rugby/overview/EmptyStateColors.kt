package rugby.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Colours of a section's empty state in the current theme: its title reads as primary text. */
object EmptyStateColors {
    @Composable @ReadOnlyComposable fun title(): Color = LocalDesignSystem.current.textPrimary
}

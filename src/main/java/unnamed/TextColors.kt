package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Text colours of the theme in force, as dialogs and their titles use them. */
object TextColors {
    /** Strong text: titles. */
    @Composable @ReadOnlyComposable
    fun primary(): Color = LocalDesignSystem.current.primaryText
}

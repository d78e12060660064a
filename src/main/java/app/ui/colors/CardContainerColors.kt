package app.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The container colour of the info cards: the current theme's card background. */
object CardContainerColors {
    @Composable @ReadOnlyComposable fun color(): Color = LocalDesignSystem.current.card().background
}

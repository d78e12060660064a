package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colour of a card's title: the current theme's primary text. */
object TitleTextColors {
    @Composable @ReadOnlyComposable fun color(): Color = LocalDesignSystem.current.textPrimary
}

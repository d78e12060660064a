package app.theme.colors.ralnevex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.LocalDesignSystem

/** The magazine cards' colours from the current design system: card surface and strong text. */
object RalneVexColor {
    val ralneVexColors: RalneVexColors
        @Composable @ReadOnlyComposable get() {
            val theme = LocalDesignSystem.current
            return RalneVexColors(cardColor = theme.card.primary, textColor = theme.textPrimary)
        }
}

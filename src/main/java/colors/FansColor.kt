package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Colours of the fan directory cards: the tint of the social network icons ([iconTint]). */
data class FansColors(val iconTint: Color?)

/** The fan directory colours of the current theme. */
object FansColor {
    val fansColors: FansColors
        @Composable @ReadOnlyComposable get() = FansColors(iconTint = LocalDesignSystem.current.textPrimary)
}

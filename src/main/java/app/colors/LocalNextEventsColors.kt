package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The next-events cards' colours: card, its text, the empty message and the calendar tile. */
class NextEventsColors(
    val cardBackground: Color?,
    val text: Color?,
    val emptyTitle: Color?,
    val calendar: Color?,
)

/** The next-events colours of the current theme, read during composition. */
object LocalNextEventsColors {
    val current: NextEventsColors
        @Composable @ReadOnlyComposable get() {
            val theme = LocalDesignSystem.current
            return NextEventsColors(
                cardBackground = theme.card().background,
                text = theme.textPrimary,
                emptyTitle = theme.textSecondary,
                calendar = theme.brand().primary,
            )
        }
}

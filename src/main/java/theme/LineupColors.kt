package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem
import designsystem.DesignSystem

/** The colours of a line-up's player cells: the number on the avatar and the name label under it. */
class LineupColors(private val theme: DesignSystem) {
    /** One part's colour. */
    class Part(private val color: Color) {
        fun foreground(): Color = color
        fun text(): Color = color
    }

    /** The number on the avatar, readable on the brand colour the avatar is filled with. */
    fun avatar(): Part = Part(theme.onColor(theme.brand().primary))

    fun label(): Part = Part(theme.textPrimary)
}

/** The current theme's [LineupColors]. */
@Composable
fun appColors(): LineupColors = LineupColors(LocalDesignSystem.current)

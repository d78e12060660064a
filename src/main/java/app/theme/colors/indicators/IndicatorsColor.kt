package app.theme.colors.indicators

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem
import designsystem.DesignSystem

/** The colours of pager indicators: the current page's dot and the others. */
object IndicatorsColor {
    class Colors(private val theme: DesignSystem) {
        fun highlighted(): Color = theme.brand().primary
        fun normal(): Color = theme.divider
    }

    val indicatorsColor: Colors
        @Composable get() = Colors(LocalDesignSystem.current)
}

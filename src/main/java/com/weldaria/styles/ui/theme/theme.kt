package com.weldaria.styles.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem
import designsystem.DesignSystem

/** The colours of the theme in force, as the stats modules read them. */
@Suppress("ClassName")
object theme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(LocalDesignSystem.current)

    /** [primary] is the brand colour, [surface] the colour of cards and chart backgrounds. */
    class Colors(system: DesignSystem) {
        val primary: Color = system.primary
        val surface: Color = system.surface().primary
    }
}

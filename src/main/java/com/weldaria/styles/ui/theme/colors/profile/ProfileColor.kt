package com.weldaria.styles.ui.theme.colors.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colours of the profile page's rows, from the theme in force. */
object ProfileColor {

    class Colors(val textColor: Color?)

    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(textColor = LocalDesignSystem.current.textPrimary)
}

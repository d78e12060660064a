package app.theme

import androidx.compose.ui.graphics.Color
import designsystem.DesignSystem

/** The screen background of the theme's [colors]. */
fun backgroundColor(colors: DesignSystem): Color = colors.backgroundColor()

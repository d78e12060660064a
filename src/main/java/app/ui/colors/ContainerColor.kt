package app.ui.colors

import androidx.compose.ui.graphics.Color
import designsystem.DesignSystem

/** The background of a screen's container: the primary surface colour. */
fun DesignSystem.containerColor(): Color = surface().primary

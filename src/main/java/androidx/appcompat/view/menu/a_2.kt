package androidx.appcompat.view.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

object a_2 {
    /** The theme's secondary surface colour (section backgrounds and dividers). */
    @JvmStatic
    @Composable
    fun a(): Color = AppTheme.colors.surface.secondary
}

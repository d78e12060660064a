package androidx.appcompat.view.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The theme's surface colour, behind detail panels. */
@Composable
fun a(): Color = AppTheme.colors.surface.primary

package androidx.core.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The theme's icon tint. */
@Composable
fun a(): Color = AppTheme.colors.icon.primary

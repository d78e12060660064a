package app.palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The current theme's accent colour (borders and fills of the selected controls). */
@Composable
fun accentColor(): Color = AppTheme.colors.accent.primary

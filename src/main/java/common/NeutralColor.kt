package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The theme's neutral colour: the remainder slice of a comparison chart. */
@Composable
@ReadOnlyComposable
fun neutralColor(): Color = AppTheme.colors.neutral.primary

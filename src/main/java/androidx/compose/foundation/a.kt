package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The strong text colour of the theme. */
@Composable
fun a(): Color = AppTheme.colors.textStrong

package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The theme's strong text colour. */
@Composable
fun a(): Color = AppTheme.colors.textStrong

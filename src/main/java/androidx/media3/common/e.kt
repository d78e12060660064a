package androidx.media3.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The theme's background colour, the far end of a team-colour gradient. */
@Composable
fun e(): Color = AppTheme.colors.background

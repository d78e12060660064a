package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The colour of a text link: the theme's accent on the surface, as the terms link beside it. */
@Composable
fun linkColor(): Color = AppTheme.colors().surface().accent()

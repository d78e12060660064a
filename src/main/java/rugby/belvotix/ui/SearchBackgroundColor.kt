package rugby.belvotix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.colors.TopBarColor

/** The highlight behind a top bar icon whose panel is open: a faint tint of the bar's icon colour. */
@Composable
@ReadOnlyComposable
fun searchBackgroundColor(): Color = (TopBarColor.colors.iconColor ?: Color.Gray).copy(alpha = 0.12f)

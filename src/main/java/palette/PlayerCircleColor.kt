package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The fill of a line-up player's avatar: the brand colour. */
@Composable
fun playerCircleColor(): Color = LocalDesignSystem.current.brand().primary

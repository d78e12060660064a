package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colour of a raised surface (a card or a dialog). */
@Composable
fun surfaceColor(): Color = LocalDesignSystem.current.card().background

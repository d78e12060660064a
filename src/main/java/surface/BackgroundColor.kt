package surface

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The screen's background colour. */
@Composable
fun backgroundColor(): Color = LocalDesignSystem.current.backgroundColor()

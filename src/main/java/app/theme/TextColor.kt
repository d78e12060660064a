package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The current theme's main (strong) text colour. */
@Composable
@ReadOnlyComposable
fun textColor(): Color = LocalDesignSystem.current.textPrimary

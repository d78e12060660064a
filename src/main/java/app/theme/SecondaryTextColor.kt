package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The current theme's secondary (medium) text colour. */
@Composable
@ReadOnlyComposable
fun secondaryTextColor(): Color = LocalDesignSystem.current.textSecondary

package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colour of a column or field label: the current theme's secondary text. */
@Composable
@ReadOnlyComposable
fun labelTextColor(): Color = LocalDesignSystem.current.textSecondary

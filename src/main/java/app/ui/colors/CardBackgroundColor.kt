package app.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The current theme's card background. */
@Composable
@ReadOnlyComposable
fun cardBackgroundColor(): Color = LocalDesignSystem.current.card().background

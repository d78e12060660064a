package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The background of a content block (the surface tone of the current theme). */
@Composable @ReadOnlyComposable
fun containerColor(): Color = LocalDesignSystem.current.containerColor()

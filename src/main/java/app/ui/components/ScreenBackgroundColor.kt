package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The background of a whole screen in the current theme. */
@Composable
@ReadOnlyComposable
fun screenBackgroundColor(): Color = LocalDesignSystem.current.backgroundColor()

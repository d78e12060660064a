package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The text style of tab titles in the current theme. */
@Composable
@ReadOnlyComposable
fun tabRowStyle(): TextStyle = LocalTypography.current.button

package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The background of a stats module: the theme's secondary surface colour. */
@Composable
@ReadOnlyComposable
fun moduleBackground(): Color = LocalDesignSystem.current.surface().secondary

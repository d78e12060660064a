package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The card colour of the current theme. */
@Composable
@ReadOnlyComposable
fun getThemeColors(): Color = ThemeColors.card()

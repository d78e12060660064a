package app.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.colors.TopBar
import app.ui.colors.TopBarColor

/** The top bar colours in force where a bar is drawn: the colour overrides' top bar, else the theme's. */
object LocalTopBarColor {
    val current: TopBar
        @Composable @ReadOnlyComposable get() = TopBarColor.colors
}

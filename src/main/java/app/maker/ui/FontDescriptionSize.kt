package app.maker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.MakerTheme

/** The colour InitAppScaffold paints behind the app: the theme's background. */
internal val FontDescriptionSize: Color
    @Composable get() = MakerTheme.colors.background

package app.theme.colors.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Colours of the news sections, from the design system of the nearest MakerTheme. */
object NewsColor {
    class Section(val text: Color?)

    /** A section header's title: the theme's strong header text. */
    val headerSection: Section
        @Composable @ReadOnlyComposable get() = Section(LocalDesignSystem.current.header().text)
}

package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/**
 * The colours of a news card's or news header's text, taken from the design system of the nearest
 * MakerTheme: strong text for titles, medium text for dates and subtitles, the accent for the
 * category, and a gradient from clear to the background behind text laid over an image.
 */
object TextColors {
    class Colors(
        val background: Color,
        val title: Color,
        val subtitle: Color,
        val category: Color,
        val date: Color,
        val headlineTitle: Color,
        val headlineDate: Color,
        val gradientStart: Color,
        val gradientEnd: Color,
    ) {
        val accent: Color get() = category
        val subtle: Color get() = subtitle
    }

    val current: Colors
        @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.let {
            Colors(
                background = it.background,
                title = it.primaryText,
                subtitle = it.secondaryText,
                category = it.highlight,
                date = it.secondaryText,
                headlineTitle = it.primaryText,
                headlineDate = it.secondaryText,
                gradientStart = Color.Transparent,
                gradientEnd = it.background,
            )
        }
}

/** The news text colours in force, read as a value. */
val textColors: TextColors.Colors
    @Composable @ReadOnlyComposable get() = TextColors.current

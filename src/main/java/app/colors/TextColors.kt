package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/**
 * The colours of a news card's or news header's text, taken from the design system of the nearest
 * MakerTheme. Title, subtitle and date are light, for text laid over an image under the gradient,
 * which runs from clear to black; the headline colours are the strong and medium text of the page,
 * for a header on the background; the accent gives the category.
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
                title = Color.White,
                subtitle = Color.White.copy(alpha = 0.8f),
                category = it.highlight,
                date = Color.White.copy(alpha = 0.8f),
                headlineTitle = it.primaryText,
                headlineDate = it.secondaryText,
                gradientStart = Color.Transparent,
                gradientEnd = Color.Black.copy(alpha = 0.9f),
            )
        }
}

/**
 * The news text colours on the page background (lists, cards and details without an image under the text); the
 * category takes the medium text, as the accent doesn't read on light backgrounds.
 */
val textColors: TextColors.Colors
    @Composable @ReadOnlyComposable get() = TextColors.current.let {
        TextColors.Colors(it.background, it.headlineTitle, it.headlineDate, it.headlineDate, it.headlineDate,
            it.headlineTitle, it.headlineDate, it.gradientStart, it.gradientEnd)
    }

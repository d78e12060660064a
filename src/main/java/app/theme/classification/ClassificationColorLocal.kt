/*
 * Builds the standings-table colours from the design system in force and hands them down through a
 * static composition local, with the caller's colour overrides beside them. A table reads anything
 * but the all-null default only when provide runs above it, and current just returns what the
 * nearest provide put there. Highlighted and selected colours both come from the brand primary,
 * and header and legend text from the secondary text colour.
 */
package app.theme.classification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorOverrides
import app.theme.LocalDesignSystem
import app.ui.colors.ThemeColors

/** The standings tables' colours; the highlighted ones mark the row of the team being shown. */
class ClassificationColors(
    val background: Color?,
    val highlightedBackground: Color?,
    val text: Color?,
    val highlightedText: Color?,
    val headerBackground: Color?,
    val headerText: Color?,
    val legendBackground: Color?,
    val legendText: Color?,
    val divider: Color?,
    val rowDivider: Color?,
    val containerColor: Color?,
    val contentColor: Color?,
    val selectedContainerColor: Color?,
    val selectedContentColor: Color?,
    val positive: Color?,
    val negative: Color?,
    val style: ClassificationStyle?,
)

/** Outside a provider every colour is unset. */
val LocalClassificationColor = staticCompositionLocalOf {
    ClassificationColors(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
}

object ClassificationColorLocal {
    val current: ClassificationColors
        @Composable @ReadOnlyComposable get() = LocalClassificationColor.current

    /** Gives [content] the standings colours of the current theme, under [overrides], in [style]. */
    @Composable
    fun provide(overrides: ThemeColors, style: ClassificationStyle?, content: @Composable () -> Unit) {
        // Read once while provide composes, so all seventeen values below are fixed for this pass
        // and change only when the theme in force changes.
        val theme = LocalDesignSystem.current
        val brand = theme.brand()
        // The team's row and a selected tab share brand.primary with onColor(brand.primary) on
        // top, so they look alike, while divider and rowDivider both take theme.divider.
        val colors = ClassificationColors(
            background = theme.card().background,
            highlightedBackground = brand.primary,
            text = theme.textPrimary,
            highlightedText = theme.onColor(brand.primary),
            headerBackground = theme.background,
            headerText = theme.textSecondary,
            legendBackground = theme.card().background,
            legendText = theme.textSecondary,
            divider = theme.divider,
            rowDivider = theme.divider,
            containerColor = theme.card().background,
            contentColor = theme.textPrimary,
            selectedContainerColor = brand.primary,
            selectedContentColor = theme.onColor(brand.primary),
            positive = theme.positive.primary,
            negative = theme.negative.primary,
            style = style,
        )
        // The overrides are provided as given and are not folded into the colours built above;
        // because both locals are static, a new value for either recomposes the whole of content.
        CompositionLocalProvider(
            LocalColorOverrides provides overrides,
            LocalClassificationColor provides colors,
            content = content,
        )
    }
}

package app.ui.components.indicators

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalDesignSystem
import app.ui.colors.ThemeColors

/**
 * Provides the page indicators' colours for the pager [kind] to [content]: the server's pagination
 * overrides of the hero or the slider, each colour they leave out taken from the theme.
 */
@Composable
fun ProvideIndicatorsColors(
    colors: ThemeColors,
    kind: SliderKind,
    content: @Composable () -> Unit
) {
    val theme = LocalDesignSystem.current
    val hero = colors.modules?.hero
    val slider = colors.modules?.slider
    val (active, inactive, fill) = when (kind) {
        SliderKind.HERO -> Triple(hero?.paginationActiveBackgroundColor, hero?.paginationColor, hero?.paginationActiveColor)
        SliderKind.SLIDER -> Triple(slider?.paginationActiveBackgroundColor, slider?.paginationColor, slider?.paginationActiveColor)
        SliderKind.ONBOARDING -> Triple(null, null, null)
    }
    val indicators = IndicatorsColors(
        active = active ?: theme.textSecondary,
        inactive = inactive ?: theme.textSecondary.copy(alpha = 0.4f),
        fill = fill ?: theme.brand().primary,
    )
    CompositionLocalProvider(LocalIndicatorsColors provides indicators, content = content)
}

package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem
import designsystem.DesignSystem

/** The colours of the match statistics, from the theme: [stats] holds them. */
class StatsThemeColors(theme: DesignSystem) {
    /** A side's bar colours: [neutral] for a side not highlighted, shots on and off target, and the highlighted side. */
    class Stats(val neutral: Color, val offTarget: Color, val onTarget: Color, val highlight: Color)

    val stats = Stats(
        neutral = theme.textSecondary,
        offTarget = theme.divider,
        onTarget = theme.brand().primary,
        highlight = theme.brand().primary,
    )
}

/** The current theme's statistics colours. */
@Composable
fun themeColors(): StatsThemeColors = StatsThemeColors(LocalDesignSystem.current)

/** The current theme's spacings. */
@Composable
fun themeSpacings(): app.theme.Spacings = app.theme.AppTheme.spacings()

/** The current theme's text styles. */
@Composable
fun themeTypography(): typography.AppTypography = app.theme.appTypography()

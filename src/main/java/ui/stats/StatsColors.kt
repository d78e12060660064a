package ui.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Colours of the statistics cards. */
object StatsColors {
    /** A statistic card's fill: the theme's card background. */
    @Composable
    fun cardBackground(): Color = LocalDesignSystem.current.card().background
}

package peltarel.clubs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import app.football.squad.Team
import app.theme.AppTheme
import app.ui.colors.ThemeColors
import designsystem.DesignSystem

/** The content style the clubs grid is drawn in: the colour overrides in force. */
val AppTheme.contentStyle: ThemeColors
    @Composable @ReadOnlyComposable get() = colorsOverrides

/** The padding around the tab's content. */
val DesignSystem.contentPadding: Dp get() = AppTheme.spacing.contentPadding

/** The name a club card shows. */
fun Team.displayName(): String = displayName

/** The club's logo: its shield's address, else its shield. */
val Team.logoUrl: String get() = shieldUrl?.takeIf { it.isNotEmpty() } ?: shield

/** Whether the club opens its team page when tapped. */
val Team.clickable: Boolean get() = isClickable

/*
 * Merges the server's player-card overrides with the current theme into one PlayerColors and
 * provides it to content through LocalPlayerColors, so composables inside read the merged set
 * instead of the theme directly.
 */
package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalDesignSystem
import app.ui.colors.PlayerColors
import app.ui.colors.ThemeColors
import palette.LocalPlayerColors

/**
 * Provides the player cards' colours to [content]: the server's player overrides for the
 * [usageContext], each colour the override leaves out taken from the theme's card colours.
 */
@Composable
fun ProvideSquadColor(
    overrides: ThemeColors,
    usageContext: LocalPlayerColor,
    content: @Composable () -> Unit
) {
    // Read during composition, so the fallbacks follow whichever design system is current at this
    // point in the tree.
    val theme = LocalDesignSystem.current
    val player = when (usageContext) {
        // The when is exhaustive over LocalPlayerColor, so a new constant needs a branch here; a
        // null layouts or header entry makes player null and every colour below fall back to the
        // theme.
        LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER -> overrides.layouts?.footballHeaderPlayer
    }
    // Each field falls back on its own: an override with only nameColor set still takes the other
    // seven colours from the theme.
    val colors = PlayerColors(
        backgroundColor = player?.backgroundColor ?: theme.card().background,
        imageBackgroundColor = player?.imageBackgroundColor ?: theme.card().secondary,
        nameColor = player?.nameColor ?: theme.textPrimary,
        numberBackgroundColor = player?.numberBackgroundColor ?: theme.brand().primary,
        numberColor = player?.numberColor ?: theme.brand().content,
        positionColor = player?.positionColor ?: theme.textSecondary,
        statTitleColor = player?.statTitleColor ?: theme.textSecondary,
        statValueColor = player?.statValueColor ?: theme.textPrimary,
    )
    // Only content sees these colours; outside this call LocalPlayerColors keeps whatever an outer
    // provider gave.
    CompositionLocalProvider(LocalPlayerColors provides colors, content = content)
}

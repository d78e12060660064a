/*
 * Renders a head-to-head comparison of player stats for a home and an away side, one row per map
 * entry. The function first decides whether the module has anything to show and reports that
 * through showModule. For each entry it then resolves a title, player names, images and team
 * colors. Those values go to drawPlayerStatItem, with home on the left and away on the right.
 */
package io

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.content.PlaceholderUtils
import app.content.isFiniteFloat

import app.content.model.WallpaperSize

import app.format.parseHexColor
import app.format.resolveImageUrlForSize

import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.StatCategory

import app.theme.MakerTheme
import theme.currentSpacings

import palette.statBackgroundColor

import app.ui.stats.drawPlayerStatItem

@Composable
fun drawPlayerStats(
    stats: Map<String?, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    colors: Pair<String, String>,
    showModule: (Boolean) -> Unit,
) {
    // A null map returns before showModule is called, so the caller's visibility state is left as
    // it was.
    if (stats == null) return
    // The module is only shown when at least one stat has a value for both players
    val hasData = stats.values.any { (h, a) -> h?.value != null && a?.value != null }
    if (!hasData) {
        showModule(false)
        return
    }
    showModule(true)
    // Rows appear in the map's own iteration order, so the caller decides the order of the stats.
    stats.forEach { (statKey, pair) ->
        val home = pair.first
        val away = pair.second
        // This padded Column is emitted for every entry, even one the check below skips, so a
        // skipped stat still takes up space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = currentSpacings().size40),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This check is stricter than hasData: both players must be present and both values
            // must pass isFiniteFloat; otherwise the entry draws nothing.
            if (home != null && away != null && isFiniteFloat(home.value) && isFiniteFloat(away.value)) {
                val localModifierLogo = Modifier
                    .background(statBackgroundColor())
                    .padding(vertical = currentSpacings().size40)
                // A null key, or one matching no StatCategory entry, gives an empty title rather
                // than skipping the row.
                val title = statKey?.let { key ->
                    StatCategory.entries.find { it.key == key }?.labelRes
                }?.let { stringResource(it) } ?: ""
                val player1 = home.player
                // The name shown is the nickname, else the full name; no separate first name is sent.
                val player1FirstName: String? = null
                // An empty nickname falls through to name, then to an empty string.
                val player1LastName = player1?.nickname?.takeIf { it.isNotEmpty() } ?: player1?.name ?: ""
                // The sized image URL wins; imageMainUrl is used only when image is null or
                // resolves to nothing.
                val player1Image = player1?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) }
                    ?: player1?.imageMainUrl ?: ""
                val player1Value = home.value
                // A color string that parseHexColor cannot read falls back to the theme's home
                // color, and the away side falls back to the away color.
                val player1Colors = colors.first.parseHexColor()
                    ?: MakerTheme.LocalDesignSystem.current.teamColors().home
                val player2 = away.player
                val player2FirstName: String? = null
                val player2LastName = player2?.nickname?.takeIf { it.isNotEmpty() } ?: player2?.name ?: ""
                val player2Image = player2?.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) }
                    ?: player2?.imageMainUrl ?: ""
                val player2Value = away.value
                val player2Colors = colors.second.parseHexColor()
                    ?: MakerTheme.LocalDesignSystem.current.teamColors().away
                // Both animation delays are zero, so the two sides animate together.
                drawPlayerStatItem(
                    modifier = localModifierLogo,
                    title = title,
                    leftFirstName = player1FirstName,
                    leftSurName = player1LastName,
                    leftImage = player1Image,
                    leftValue = player1Value,
                    leftAnimationDelay = 0L,
                    leftColor = player1Colors,
                    rightFirstName = player2FirstName,
                    rightSurName = player2LastName,
                    rightImage = player2Image,
                    rightValue = player2Value,
                    rightAnimationDelay = 0L,
                    rightColor = player2Colors,
                    placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                )
                Spacer(modifier = Modifier.height(MakerTheme.LocalSpacings.current.size40))
            }
        }
    }
}

/*
 * Draws a head-to-head comparison of home and away player stats, with one section for each entry
 * in the stats map. It first checks whether any entry has non-null values on both sides, and it
 * reports the result through showModule. When stats is null, nothing is drawn and showModule is
 * never called. For each entry that qualifies, it finds the label through StatType, picks each
 * player's name and avatar with fallbacks, and parses the team colours from hex. It then hands all
 * of this to drawPlayerStatItem.
 */
package preview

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ads.ui.ThemeColors
import app.ui.stats.drawPlayerStatItem
import app.content.PlaceholderUtils
import app.content.isFiniteFloat
import app.format.parseHexColor
import app.format.resolveImageUrlForSize
import app.domain.tabs.FootballBarDataStatPlayerModel
import matchstats.StatType
import app.content.model.WallpaperSize
import app.theme.AppTheme
import app.theme.MakerTheme

@Composable
fun FootballHeadToHeadPlayerStatsDrawer(
    stats: Map<String, Pair<FootballBarDataStatPlayerModel?, FootballBarDataStatPlayerModel?>>?,
    colors: Pair<String, String>,
    showModule: (Boolean) -> Unit,
    backgroundColor: Color?,
    textColor: Color?
) {
    // A null map skips the whole block, so showModule receives neither true nor false.
    stats?.let { it ->
        val hasData = it.values.any { pair ->
            pair.first?.value != null && pair.second?.value != null
        }
        if (hasData) {
            showModule(true)
            for ((statType, homeAwayPair) in it) {
                val homeStat = homeAwayPair.first
                val awayStat = homeAwayPair.second

                // A Column is emitted for every entry, even when its card is skipped below, so a
                // skipped entry still adds its size40 top padding.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = AppTheme.spacings.size40),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // hasData only required non-null values, so an entry whose value fails
                    // isFiniteFloat can count toward showing the module yet draw no card.
                    if (homeStat != null && awayStat != null
                        && isFiniteFloat(homeStat.value) && isFiniteFloat(awayStat.value)) {

                        // The map key is matched against the stat types to find the label resource
                        val title = statType
                            ?.let { key -> StatType.entries.firstOrNull { it.key == key } }
                            ?.labelRes
                            ?.let { stringResource(it) } ?: ""

                        // An empty nickname falls back to the full name, and a missing player or
                        // name gives an empty string.
                        val homeName = homeStat.player?.nickname?.takeIf { it.isNotEmpty() }
                            ?: homeStat.player?.name
                            ?: ""
                        // The LARGE-size URL is used unless it resolves to null or empty, then the
                        // raw image url, then an empty string.
                        val homeAvatar = homeStat.player?.image
                            ?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) }
                            ?.takeIf { it.isNotEmpty() }
                            ?: homeStat.player?.image?.url
                            ?: ""

                        // Away name and avatar follow the same fallback order as the home side.
                        val awayName = awayStat.player?.nickname?.takeIf { it.isNotEmpty() }
                            ?: awayStat.player?.name
                            ?: ""
                        val awayAvatar = awayStat.player?.image
                            ?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) }
                            ?.takeIf { it.isNotEmpty() }
                            ?: awayStat.player?.image?.url
                            ?: ""

                        // The first colour belongs to home and the second to away, and each falls
                        // back to the palette primary on its own. If both fail to parse, both
                        // sides share the same colour.
                        val backgroundColorHome = parseHexColor(colors.first) ?: MakerTheme.LocalDesignSystem.current.palette.primary
                        val backgroundColorAway = parseHexColor(colors.second) ?: MakerTheme.LocalDesignSystem.current.palette.primary

                        val isFloatValue = statType == StatType.TOP_SPEED.key

                        // The card gets its own background and vertical padding, and both sides
                        // get a zero animation delay.
                        drawPlayerStatItem(
                            modifier = Modifier
                                .background(ThemeColors.cardBackground())
                                .padding(vertical = AppTheme.spacings.size40),
                            title = title,
                            leftSurName = homeName,
                            leftImage = homeAvatar,
                            leftValue = homeStat.value,
                            leftAnimationDelay = 0L,
                            leftColor = backgroundColorHome,
                            rightSurName = awayName,
                            rightImage = awayAvatar,
                            rightValue = awayStat.value,
                            rightAnimationDelay = 0L,
                            rightColor = backgroundColorAway,
                            placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                        )
                        // This gap below each drawn card comes from LocalSpacings, while the top
                        // padding uses AppTheme.spacings.
                        Spacer(modifier = Modifier.height(MakerTheme.LocalSpacings.current.size40))
                    }
                }
            }
        } else {
            showModule(false)
        }
    }
}

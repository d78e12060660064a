/*
 * Draws the discipline card rows of the head-to-head season stats, one DisplayCardsStatsDrawer per
 * TeamStatModel, separated by dividers. The object's Content forwards to the composable. With no
 * stats, nothing is drawn and showModule receives false.
 */
package app.ui.headtohead

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.teamstats.TeamStatModel
import app.theme.AppTheme
import app.ui.components.DividerColors
import app.ui.stats.DisplayCardsStatsDrawer
import com.weldaria.maker.common.R

@Composable
fun HeadToHeadSeasonStatsDisplayCards(
    modifier: Modifier = Modifier,
    stats: List<TeamStatModel>?,
    showModule: (Boolean) -> Unit,
) {
    // Null and empty lists are treated alike, with no spacer and no column.
    if (stats.isNullOrEmpty()) {
        showModule(false)
    } else {
        // The spacer is emitted before the column and outside its padding, so where it lands
        // depends on the caller's layout.
        Spacer(modifier = Modifier.height(AppTheme.dimens.large))

        Column(
            modifier = modifier
                .padding(
                    vertical = AppTheme.dimens.medium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each stat gives one drawer row, and a null statValues shows 0f for both teams.
            stats.forEachIndexed { index, stat ->

                val firstCard = stat.statValues?.first ?: 0f
                val secondCard = stat.statValues?.second ?: 0f
                // Both teams use the stat's own imageResource, and the yellow card drawable stands
                // in when it is null.
                DisplayCardsStatsDrawer(
                    statName = stat.stringResource,
                    firstTeamTotal = firstCard,
                    secondTeamTotal = secondCard,
                    firstCardDrawable = stat.imageResource ?: R.drawable.yellow_card,
                    secondCardDrawable = stat.imageResource ?: R.drawable.yellow_card
                )

                // No divider after the last item
                if (index < stats.lastIndex) {
                    // With three stats, dividers follow indices 0 and 1, giving two dividers
                    // between three rows.
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            vertical = AppTheme.dimens.medium
                        ),
                        thickness = 1.dp,
                        color = DividerColors.dividerColor()
                    )
                }

            }
        }
    }
}

/** The discipline cards section of the head-to-head season stats. */
object HeadToHeadSeasonStatsCards {
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        seasonStats: List<TeamStatModel>?,
        showModule: (Boolean) -> Unit,
    ) = HeadToHeadSeasonStatsDisplayCards(modifier, seasonStats, showModule)
}

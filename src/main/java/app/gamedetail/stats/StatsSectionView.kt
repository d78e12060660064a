package app.gamedetail.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.domain.match.MatchDetail
import app.domain.tabs.AccumulatedStatsInfo
import app.format.colorToHexString
import app.theme.AppTheme
import app.ui.piechart.StatsDisciplineDrawer

/**
 * The two teams' accumulated stats of the competition side by side: the entry of the home team
 * (matched by id, else the first) against the other one, in the teams' colours.
 */
@Composable
fun StatsSectionView(
    matchDetail: MatchDetail,
    statsSection: AccumulatedStatsInfo,
    teamHome: Color?,
    teamAway: Color?,
) {
    val home = statsSection.data.firstOrNull { it.team.id == matchDetail.homeTeam.id } ?: statsSection.data.firstOrNull() ?: return
    val away = statsSection.data.firstOrNull { it !== home } ?: return
    StatsDisciplineDrawer(
        homeStats = home.stats,
        awayStats = away.stats,
        colors = Pair(
            colorToHexString(teamHome ?: AppTheme.colors.comparison.left),
            colorToHexString(teamAway ?: AppTheme.colors.comparison.right),
        ),
    )
}

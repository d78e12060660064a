package app.gamedetail.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.content.getStatValue
import app.domain.match.MatchDetail
import app.domain.tabs.StatsItemMatch
import app.domain.tabs.StatsMatch
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** The match stats compared, each the sum over the team's players, with its label. */
private val MATCH_STATS = listOf(
    "goals" to R.string.goals,
    "totalShots" to R.string.total_shots,
    "shotsOnTarget" to R.string.shots_on_target,
    "totalPasses" to R.string.total_passes,
    "cornersTaken" to R.string.corners_taken,
    "totalFoulsConceded" to R.string.fouls_committed,
    "offsides" to R.string.offsides,
    "yellowCard" to R.string.yellow_cards,
    "redCard" to R.string.red_cards,
)

/** A team's total of [key]; null when none of its players has the stat. */
private fun List<StatsItemMatch>.total(key: String): Float? =
    mapNotNull { getStatValue(it.stats, key) }.takeIf { it.isNotEmpty() }?.sum()

/**
 * The general match stats, home against away: one bar row per stat both teams have, in the teams'
 * colours.
 */
@Composable
fun StatsListView(
    matchDetail: MatchDetail,
    statsMatch: StatsMatch,
    teamHome: Color?,
    teamAway: Color?,
) {
    Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium)) {
        MATCH_STATS.forEach { (key, label) ->
            DisplayStat(
                labelId = label,
                homeValue = statsMatch.homeTeam.total(key),
                awayValue = statsMatch.awayTeam.total(key),
                homeColor = teamHome,
                awayColor = teamAway,
            )
        }
    }
}

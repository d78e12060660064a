/*
 * Builds a stats summary from the players' goals and draws it as labelled rows. The total sums
 * each player's goals, and the top scorer is the player with the most goals when that is above
 * zero. A private helper puts each label at the start of its row and the value at the end.
 */
package stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.football.stats.StatsDto
import app.theme.AppTheme
import com.weldaria.maker.common.R
import garroza.modules.statValue

/**
 * The head of the stats summary card: the goals the team's players scored in all, and its top
 * scorer with their goals. With no stats, or no player with goals, only the total (0) shows.
 */
@Composable
fun StatsSummaryContent(stats: StatsDto?) {
    val players = stats?.players.orEmpty()
    // Each value is truncated before summing, so players with 2.7 and 1.5 goals give 3, not 4.
    val totalGoals = players.sumOf { it.stats.statValue("goals").toInt() }
    // maxByOrNull keeps the first of equal maxima, so on a tie the earlier player in the list is
    // shown; takeIf then drops a leader with 0 goals.
    val topScorer = players.maxByOrNull { it.stats.statValue("goals") }
        ?.takeIf { it.stats.statValue("goals") > 0f }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
        summaryRow(stringResource(R.string.goals), totalGoals.toString())
        topScorer?.let {
            // An empty name falls back to the nickname, so a leader with 3 goals reads like
            // "nickname (3)".
            val name = it.player.name.ifEmpty { it.player.nickname }
            summaryRow(stringResource(R.string.top_scorers), "$name (${it.stats.statValue("goals").toInt()})")
        }
    }
}

@Composable
private fun summaryRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = AppTheme.typography.body20, color = AppTheme.colors.text().strong())
        Text(text = value, style = AppTheme.typography.body10b, color = AppTheme.colors.text().strong())
    }
}

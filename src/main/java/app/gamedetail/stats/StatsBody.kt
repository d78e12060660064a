/*
 * Draws a head-to-head record as three evenly spaced columns, each showing a count above its label
 * and, in the two team columns, the team's name below. StatsBody picks the counts out of the
 * H2hMatch lists and hands each one to the private RecordColumn, which stacks the texts.
 */
package app.gamedetail.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.domain.match.MatchDetail
import app.domain.player.H2hMatch
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * The head-to-head record: the first team's wins, the draws and the second team's wins (the server's
 * lists give the first team's count, then the second's), each under its label.
 */
@Composable
fun StatsBody(h2hMatch: H2hMatch, matchDetail: MatchDetail) {
    // Top alignment keeps the three counts on one line, even though the draw column has one text
    // fewer.
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // A missing entry shows 0 instead of throwing. For example, an empty wonGames gives 0 for
        // both teams.
        RecordColumn(matchDetail.homeTeam.displayName, stringResource(R.string.ch_stats_wins), h2hMatch.wonGames.getOrElse(0) { 0 })
        // The empty team name tells RecordColumn to leave out the name line. Only the first
        // drawnGames entry is read.
        RecordColumn("", stringResource(R.string.draw), h2hMatch.drawnGames.getOrElse(0) { 0 })
        // With a one-entry wonGames, the home side shows that entry and the away side shows 0.
        RecordColumn(matchDetail.awayTeam.displayName, stringResource(R.string.ch_stats_wins), h2hMatch.wonGames.getOrElse(1) { 0 })
    }
}

/**
 * Stacks one column: the count, its label, then the team name when there is one, all centred
 * horizontally.
 */
@Composable
private fun RecordColumn(team: String, label: String, count: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = count.toString(), color = AppTheme.colors.text.primary, style = AppTheme.typography.numberStyle)
        Text(text = label, color = AppTheme.colors.text.secondary, style = AppTheme.typography.label)
        if (team.isNotEmpty()) {
            Text(text = team, color = AppTheme.colors.text.secondary, style = AppTheme.typography.label)
        }
    }
}

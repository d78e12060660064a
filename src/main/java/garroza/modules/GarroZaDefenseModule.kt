/*
 * Renders the defense section from a StatsDto: a section title followed by one column of statRow
 * entries, each value read by key through statOf on garroZa.data.stats. Two rows combine keys:
 * conceded goals are divided by gamesPlayed, and tackles add won and lost. colorPrimary is passed
 * unchanged to every row.
 */
package garroza.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import model.StatsDto

@Composable
fun DisplayModuleGarroZaDefense(modifier: Modifier, garroZa: StatsDto, teamId: String, colorPrimary: String?) {
    val stats = garroZa.data.stats
    val goalsConceded = stats.statOf("goalsConceded")
    val gamesPlayed = stats.statOf("gamesPlayed")

    Column(modifier = modifier
        .fillMaxWidth()
        .background(androidx.compose.foundation.c_2.b(currentComposer, Theme.colors))
        .padding(16.dp)
    ) {
        // Section title
        sectionTitle(stringResource(R.string.defense))

        Column(modifier = Modifier.padding(top = 24.dp, bottom = 12.dp)) {
            // The per-match value is goalsConceded divided by gamesPlayed; for example, 20 goals
            // over 10 games gives 2.
            statRow(stringResource(R.string.conceded_goals_per_match), goalsConceded / gamesPlayed, teamColor = colorPrimary)
            statRow(stringResource(R.string.clearances), stats.statOf("totalClearances"), teamColor = colorPrimary)
            // This row counts all tackle attempts, so 7 won plus 3 lost gives 10.
            statRow(stringResource(R.string.tackles), stats.statOf("tacklesWon") + stats.statOf("tacklesLost"), teamColor = colorPrimary)
            statRow("${stringResource(R.string.blocked_shots_ss)}", stats.statOf("blockedShots"), teamColor = colorPrimary)
            // Here the percent sign is part of the label text, and isPercentage is not set for
            // this row.
            statRow("%${stringResource(R.string.tackles_successful)}", stats.statOf("tackleSuccess"), teamColor = colorPrimary)
            statRow(stringResource(R.string.saves), stats.statOf("interceptions"), isLast = true, teamColor = colorPrimary)
        }
    }
}

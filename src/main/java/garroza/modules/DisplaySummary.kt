/*
 * Renders the summary module. It shows goals scored and conceded from the team statistics, then
 * adds position and points from the last entry of the standings' evolution, but only when that
 * list has an entry.
 */
package garroza.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import palette.moduleBackground

/**
 * The team's goals scored and conceded, and its latest position and points in the standings'
 * evolution (the last gameweek the widget sends).
 */
@Composable
fun DisplaySummary(modifier: Modifier, garroZa: GarroZaDto, teamName: String?) {
    val stats = garroZa.teamStats?.stats
    val latest = garroZa.evolutionStandings?.lastOrNull()
    Column(modifier = modifier.fillMaxWidth().background(moduleBackground()).padding(16.dp)) {
        sectionTitle(stringResource(R.string.football_team_stats))
        Column(modifier = Modifier.padding(top = 12.dp)) {
            statRow(stringResource(R.string.goals_scored), stats.statOf("goals"))
            // Conceded goals closes the card only when there is no evolution entry. Otherwise the
            // two standing rows follow and points becomes the last row.
            statRow(stringResource(R.string.conceded_goals), stats.statOf("goalsConceded"), isLast = latest == null)
            if (latest != null) {
                // Position is an Int turned into a Float because statRow takes a Float. A missing
                // position or missing points shows as 0.
                statRow(stringResource(R.string.position), (latest.position ?: 0).toFloat())
                statRow(stringResource(R.string.points), latest.points ?: 0f, isLast = true)
            }
        }
    }
}

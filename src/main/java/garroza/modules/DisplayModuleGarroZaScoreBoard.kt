/*
 * Builds the standings module. It narrows the widget's standings to the given team's group and
 * sorts them by position. It then draws a header row and one row per team under a divider, each
 * laid out by scoreBoardRow in four columns: fixed-width position, played and points around a team
 * name that takes the remaining width.
 */
package garroza.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.styles.ui.theme.theme
import palette.moduleBackground

/**
 * The standings of the team's group: position, team, games played and points, in position order;
 * the row of [teamId] is drawn in the primary colour.
 */
@Composable
fun displayModuleGarroZaScoreBoard(modifier: Modifier, garroZaScoreBoard: GarroZaDto, teamId: String, teamName: String?) {
    val standings = garroZaScoreBoard.standings.orEmpty()
    // The group comes from the first standing whose team id equals teamId. If no row matches, or
    // that row has no group, group is null and the filter below keeps every row.
    val group = standings.firstOrNull { it.team?.id == teamId }?.group
    // Rows with no position sort last through Int.MAX_VALUE, so positions 2, null, 1 come out as
    // 1, 2, null. sortedBy is stable, so equal positions keep the server's order.
    val rows = standings.filter { group == null || it.group == group }.sortedBy { it.position ?: Int.MAX_VALUE }
    Column(modifier = modifier.fillMaxWidth().background(moduleBackground()).padding(16.dp)) {
        sectionTitle(stringResource(R.string.classification))
        Column(modifier = Modifier.padding(top = 12.dp)) {
            scoreBoardRow("#", stringResource(R.string.team), stringResource(R.string.played), stringResource(R.string.points), highlighted = false)
            rows.forEach { row ->
                HorizontalDivider(color = AppTheme.colors.border().primary)
                // Missing fields show as 0 or an empty name. Points lose their decimals when
                // whole, so 12.0 shows "12" while 12.5 stays "12.5".
                scoreBoardRow(
                    (row.position ?: 0).toString(),
                    row.team?.name.orEmpty(),
                    (row.played ?: 0).toString(),
                    (row.points ?: 0f).let { if (it % 1f == 0f) it.toInt().toString() else it.toString() },
                    highlighted = row.team?.id == teamId,
                )
            }
        }
    }
}

@Composable
private fun scoreBoardRow(position: String, team: String, played: String, points: String, highlighted: Boolean) {
    // Only the row whose team id equals teamId takes the theme's primary colour. The header row
    // always passes false.
    val color = if (highlighted) theme.colors.primary else AppTheme.colors.text().strong()
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = position, modifier = Modifier.width(32.dp), style = AppTheme.typography.body20, color = color)
        Text(text = team, modifier = Modifier.weight(1f), style = AppTheme.typography.body20, color = color)
        Text(text = played, modifier = Modifier.width(56.dp), style = AppTheme.typography.body20, color = color, textAlign = TextAlign.End)
        Text(text = points, modifier = Modifier.width(56.dp), style = AppTheme.typography.body20, color = color, textAlign = TextAlign.End)
    }
}

/*
 * Renders the matches module of a team's stats widget. It builds a titled card of four stat rows,
 * each read by name from the widget's team statistics through statOf. Only the last row leaves out
 * the trailing divider.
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

/** The team's games in the competition: played, won, drawn and lost, from its statistics. */
@Composable
fun DisplayMatches(modifier: Modifier, garroZa: GarroZaDto, teamName: String?) {
    // teamStats or its stats may be null. statOf then gives 0 for every name, so the card still
    // shows all four rows, each at zero.
    val stats = garroZa.teamStats?.stats
    Column(modifier = modifier.fillMaxWidth().background(moduleBackground()).padding(16.dp)) {
        sectionTitle(stringResource(R.string.matches))
        Column(modifier = Modifier.padding(top = 12.dp)) {
            statRow(stringResource(R.string.played), stats.statOf("gamesPlayed"))
            statRow(stringResource(R.string.ch_stats_wins), stats.statOf("won"))
            statRow(stringResource(R.string.draw), stats.statOf("drawn"))
            statRow(stringResource(R.string.loses), stats.statOf("lost"), isLast = true)
        }
    }
}

/*
 * Renders the discipline module. It shows five rows read by name from the widget's team statistics
 * through statOf, and the offsides row closes the card without a divider.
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

/** The team's discipline: cards, fouls committed and received, and offsides. */
@Composable
fun DisplayTeamDetails(modifier: Modifier, garroZa: GarroZaDto, teamId: String, teamName: String?) {
    // Missing statistics, or a stats value that is not a map, make statOf return 0. Each of the
    // five rows then shows 0 instead of disappearing.
    val stats = garroZa.teamStats?.stats
    Column(modifier = modifier.fillMaxWidth().background(moduleBackground()).padding(16.dp)) {
        sectionTitle(stringResource(R.string.discipline))
        Column(modifier = Modifier.padding(top = 12.dp)) {
            statRow(stringResource(R.string.team_yellow_cards), stats.statOf("yellowCards"))
            statRow(stringResource(R.string.team_red_cards), stats.statOf("totalRedCards"))
            // The committed-fouls row reads totalFoulsConceded, and the received-fouls row reads
            // totalFoulsWon.
            statRow(stringResource(R.string.fouls_committed), stats.statOf("totalFoulsConceded"))
            statRow(stringResource(R.string.fouls_received), stats.statOf("totalFoulsWon"))
            statRow(stringResource(R.string.offsides), stats.statOf("offsides"), isLast = true)
        }
    }
}

/*
 * Shows a team's players grouped under string keys, or an empty-state message when there are none.
 * The squad is drawn inside a squad colour scope built from the current colour overrides and the
 * team-detail player context, and player taps go straight to the caller's onPlayerClick.
 */
package app.teamdetail.squad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.colors.LocalPlayerColor
import app.colors.ProvideSquadColor
import app.theme.LocalColorOverrides
import app.football.squad.Player as Player2
import ui.error.EmptyView
import squad.drawSquad

@Composable
fun TabTeamAndStaffDrawer(onPlayerClick: (Player2) -> Unit, players: Map<String, List<Player2>>?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNullOrEmpty treats both a null map and an empty map as no data, and its contract
        // smart-casts players to non-null for drawSquad.
        if (!players.isNullOrEmpty()) {
            ProvideSquadColor(
                overrides = LocalColorOverrides.current,
                usageContext = LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER
            ) {
                // mergeDescendants = false keeps each player's own semantics separate while the
                // container carries the test description.
                drawSquad(
                    modifier = Modifier.semantics(
                        mergeDescendants = false,
                        properties = SquadTestTagSemantics.testTagSemantics
                    ),
                    squadByPosition = players,
                    onPlayerClick = onPlayerClick
                )
            }
        } else {
            // This message is shown for both a null and an empty map.
            EmptyView(
                text = stringResource(id = R.string.no_results_available)
            )
        }
    }
}

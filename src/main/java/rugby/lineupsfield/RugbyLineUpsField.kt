package rugby.lineupsfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.rugby.position.Player2
import app.ui.effects.PlayerOnTheFieldItem
import lineups.RugbyLineupsData

private val PitchColor = Color(0xFF2E7D32)

/**
 * One side's fifteen on the pitch, forwards at the top: front row, second row, back row, then the
 * scrum-half, the fly-half, the two centres and the back three. A tap on a player passes its id.
 */
@Composable
fun RugbyLineUpsField(
    lineupsData: RugbyLineupsData,
    onPlayerClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val forwards = lineupsData.forwardPlayers
    val backs = lineupsData.backPlayers
    val rows: List<List<Player2>> = listOf(
        forwards.frontRowPlayers.toList(),
        forwards.secondRowPlayers.toList(),
        forwards.backRowPlayers.toList(),
        listOf(backs.scrumHalfPlayer),
        listOf(backs.flyHalfPlayer),
        listOf(backs.insideCentrePlayer, backs.outsideCentrePlayer),
        backs.backThreePlayers.toList()
    )
    // The pitch is a plain grass-green field behind the players.
    Box(modifier = modifier.fillMaxWidth().background(PitchColor)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            rows.forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    row.forEach { player ->
                        PlayerOnTheFieldItem(data = player, onPlayerClick = onPlayerClick)
                    }
                }
            }
        }
    }
}

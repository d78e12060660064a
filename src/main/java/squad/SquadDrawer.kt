/*
 * Lays out a squad as one group per map entry, each with an optional heading and its players
 * placed two per row as variant A cards. Groups appear in the map's own iteration order, and every
 * card forwards taps to onPlayerClick. A null map draws only the empty, padded outer column.
 */
package squad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.PlayerCardVariant
import app.football.squad.Player as Player2
import allplayers.PlayerByVariant
import app.theme.AppTheme

/**
 * The caller's modifier comes first in the chain, so its settings apply before the fill and the
 * 16dp padding added here.
 */
@Composable
fun drawSquad(modifier: Modifier, squadByPosition: Map<String, List<Player2>>?, onPlayerClick: (Player2) -> Unit) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An entry with an empty role key gets no heading, but its players are still drawn.
        squadByPosition?.forEach { (role, players) ->
            if (role.isNotEmpty()) {
                // A long role name wraps to at most two lines and is cut with an ellipsis after
                // that.
                Text(
                    text = role,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacings.size20, vertical = AppTheme.spacings.size40),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.heading
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // chunked(2) splits the players into pairs, with a shorter last chunk when the
                // count is odd. For example, five players give rows of 2, 2 and 1, and an empty
                // list gives no rows. No chunk is ever empty, so rowPlayers[0] below always
                // exists.
                val rows = players.chunked(2)
                rows.forEach { rowPlayers ->
                    androidx.compose.foundation.layout.Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppTheme.spacings.size10)
                    ) {
                        // Always render the left player
                        PlayerByVariant(
                            PlayerCardVariant.A,
                            rowPlayers[0],
                            onPlayerClick
                        )
                        // Handle the right item explicitly; if no second player, keep a weight-1 spacer
                        if (rowPlayers.size > 1) {
                            PlayerByVariant(
                                PlayerCardVariant.A,
                                rowPlayers[1],
                                onPlayerClick
                            )
                        } else {
                            // Only the last row of an odd-sized group reaches this branch. There
                            // the spacer takes the width left over in the row.
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

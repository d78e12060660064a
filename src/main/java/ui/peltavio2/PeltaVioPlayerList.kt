/*
 * Renders a rugby squad as a vertical list: starters first, then a section title and the
 * substitutes if any exist. Consecutive rows within each group are separated by a divider, and
 * onPlayerClick is passed unchanged to every row.
 */
package ui.peltavio2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.playerdetail.compose.ListViewPlayersItem
import app.rugby.players.PlayersItemModel
import app.theme.AppTheme
import app.theme.MakerTheme
import com.weldaria.maker.common.R
import unnamed.ContentColor

@Composable
fun PeltaVioPlayerList(
    playerList: List<PlayersItemModel>,
    onPlayerClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Starters are the players not flagged as substitutes, kept in their input order.
        val titulares = playerList.filter { !it.isSubstitute }
        titulares.forEach { player ->
            ListViewPlayersItem(
                playersItem = player,
                onPlayerClick = onPlayerClick
            )
            // The lookup runs only inside the loop, so last always has at least one starter to
            // find. The check leaves no divider after the final starter, so three starters get two
            // dividers.
            if (player != playerList.last { !it.isSubstitute }) {
                HorizontalDivider(
                    color = MakerTheme.LocalDesignSystem.current.borders().divider()
                )
            }
        }

        // The heading is shown only when at least one substitute exists, so a list of only
        // starters ends without it.
        if (playerList.any { it.isSubstitute }) {
            Text(
                text = stringResource(R.string.rugby_substitutes),
                modifier = Modifier.padding(AppTheme.spacing().sectionPadding),
                color = ContentColor.text(),
                style = AppTheme.typography().sectionTitle
            )
        }

        // Substitutes keep their input order, whatever their position among the starters.
        val suplentes = playerList.filter { it.isSubstitute }
        suplentes.forEach { player ->
            ListViewPlayersItem(
                playersItem = player,
                onPlayerClick = onPlayerClick
            )
            // Same rule as for starters: no divider after the last substitute.
            if (player != playerList.last { it.isSubstitute }) {
                HorizontalDivider(
                    color = MakerTheme.LocalDesignSystem.current.borders().divider()
                )
            }
        }
    }
}

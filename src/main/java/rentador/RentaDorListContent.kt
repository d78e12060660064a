/*
 * Adds a player picker to a lazy list: one title item, then, for each group in the map, a heading
 * item and a grid of player tiles, three to a row. Selection lives in two optional states supplied
 * from outside, an id and a flag. The tiles read these states, and a shared toggle writes them
 * before calling onSelect. Call invoke with the LazyListScope of a lazy list builder.
 */
package rentador

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.football.squad.Player as Player2
import app.theme.AppTheme
import unnamed.VerticalSpacer

/**
 * selectedId and selected may be null; the toggle then changes neither of them and only calls
 * onSelect.
 */
class RentaDorListContent(
    private val playersByGroup: Map<String, List<Player2>>,
    private val selectedId: MutableState<String>?,
    private val selected: MutableState<Boolean>?,
    private val onSelect: (String) -> Unit
) {

    /**
     * The opt-in covers FlowRow, which is an experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    operator fun invoke(scope: LazyListScope) {
        // A single leading item holds the heading text, padded vertically by the theme's large
        // spacing.
        scope.item {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = AppTheme.dimens.spacingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.choose_favourite_player),
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = AppTheme.dimens.spacingSmall,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    color = androidx.compose.foundation.a(),
                    style = AppTheme.typography.headline
                )
            }
        }
        // Each group adds two items in map iteration order: its name in upper case, then its grid.
        playersByGroup.forEach { (positionName, players) ->
            scope.item {
                Text(
                    text = positionName.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = androidx.compose.runtime.snapshots.a(),
                    style = AppTheme.typography.subtitle
                )
            }

            scope.item {

                // Tapping the id that is already selected clears it: with selectedId "p7", a tap
                // on "p7" sets selected to false and the id to empty, while a tap on "p3" sets
                // true and "p3". onSelect runs with the tapped id either way.
                val setSelected = { playerId: String ->
                    // 0 clears the current selection, 1 selects the tapped player
                    val selInt = if (selectedId?.value.equals(playerId)) 0 else 1
                    if (selInt == 1) {
                        selected?.value = true
                        selectedId?.value = playerId
                    } else {
                        selected?.value = false
                        selectedId?.value = ""
                    }
                    onSelect(playerId)
                }

                VerticalSpacer(16.dp, Modifier)
                // A row holds at most three tiles, and SpaceBetween spreads them across the full
                // width.
                FlowRow(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    maxItemsInEachRow = 3
                ) {
                    // Every tile is 100.dp wide and shares the same selectedId state and toggle.
                    players.forEach { player2 ->
                        RentaDorItemDrawer(
                            modifier = Modifier.width(100.dp),
                            selectedId = selectedId,
                            onSelected = setSelected,
                            player = player2
                        )
                    }
                    // Pads an incomplete last row
                    if (players.size % 3 != 0) {
                        // With 7 players the rows hold 3, 3 and 1, and 7 % 3 is 1, so this call
                        // runs; with 6 players it does not.
                        androidx.compose.animation.b(100.dp, Modifier)
                    }
                }
                // A 56.dp gap ends every group's grid item.
                Spacer(modifier = Modifier.height(56.dp))
            }
        }
    }
}

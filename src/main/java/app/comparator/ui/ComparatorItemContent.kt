/*
 * Draws one row of the player comparator list. The player group at the given index is laid out as
 * fixed-width drawer items spread across the row. Empty spacers then pad the row to three slots,
 * so every row keeps the same column positions. All items share the selection state and coroutine
 * scope passed in at construction, and a click passes the clicked id to that selection.
 */
package app.comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.football.squad.Player as Player2
import app.theme.MakerTheme
import rentador.RentaDorItemDrawer

/**
 * Drawer items for Players list
 */
class ComparatorItemContent(
    private val items: List<List<Player2>>,
    private val selection: MutableState<String>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val group = items[index]
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = MakerTheme.spacings.size10),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            group.forEach { player ->
                RentaDorItemDrawer(
                    modifier = Modifier.width(100.dp),
                    roundedLabel = false,
                    player = player,
                    rank = 2,
                    textStyle = MakerTheme.typography.body10b,
                    isFrameless = true,
                    selection = selection,
                    onItemClicked = { id -> selection.setSelection(id, scope) },
                )
            }
            // Groups come from three-wide windows, so a two-player group gets one 100 dp spacer
            // and a full group gets none.
            val missingCount = 3 - group.size
            repeat(missingCount) {
                Spacer(modifier = Modifier.width(100.dp))
            }
        }
    }
}

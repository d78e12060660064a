/*
 * Renders one row of a three-column team grid in a lazy list. The row at the given index becomes a
 * full-width Row of 100dp team cells with SpaceBetween arrangement. Every cell gets the same
 * shared selection state, which is also handed, along with the coroutine scope, to the EventText
 * content drawn inside it.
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
import app.football.squad.Team
import app.theme.AppTheme
import app.comparator.ui.EventText
import app.comparator.ui.FavTeamItemDrawer
import kotlinx.coroutines.CoroutineScope

internal class ComparatorRowItem(
    private val rows: List<List<Team>>,
    private val selectedState: MutableState<String>,
    private val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must fall within rows, or the list lookup throws IndexOutOfBoundsException.
        val rowItems = rows[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = AppTheme.spacings.size10
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (team in rowItems) {
                // Each cell is built with position 0 and dragging disabled.
                FavTeamItemDrawer(
                    modifier = Modifier.width(100.dp),
                    draggable = false,
                    teamNs = team,
                    position = 0,
                    selectedState = selectedState,
                    content = EventText(
                        coroutineScope = coroutineScope,
                        selectedState = selectedState
                    )
                )
            }
            // Pad incomplete rows with spacers so each row keeps three columns
            if (rowItems.size < 3) {
                // For example, a final row with two teams gets one 100dp spacer. Without it,
                // SpaceBetween would push the second team to the far edge instead of the middle
                // column. A row with three or more teams gets no padding.
                val missing = 3 - rowItems.size
                for (k in 0 until missing) {
                    Spacer(Modifier.width(100.dp))
                }
            }
        }
    }
}

/*
 * Lays the teams out in a lazy list as rows of three 100 dp team items, padding a short last row
 * with blank spacers. Calling the builder on a LazyListScope adds one list item per row. All team
 * items share one selected-id state, and each gets its own ClubItemClickHandler built from the
 * same scope, toggle callback, state and select callback.
 */
package app.competition.clubsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.football.squad.Team
import app.theme.AppTheme
import favteam.FavTeamItemDrawer

internal class MatchRowsLazyListBuilder(
    private val rows: List<Team>,
    private val selectedState: androidx.compose.runtime.MutableState<String>,
    private val scope: CoroutineScope,
    private val onToggle: (Boolean) -> Unit,
    private val onSelect: (String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // The rows are built as a LazyListScope extension lambda, and nothing is added to the list
        // until it is applied to the given scope at the end; an empty team list yields no chunks
        // and so no items.
        val content: LazyListScope.() -> Unit = {
            val rowsPerLine = 3
            val chunks = rows.chunked(rowsPerLine)
            items(chunks) { chunk ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = AppTheme.spacings.size10
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // A new click handler is made for each team on every composition of its row,
                    // while the selected state object passed to each item is the same shared
                    // instance.
                    chunk.forEach { item ->
                        FavTeamItemDrawer(
                            modifier = Modifier.width(100.dp),
                            team = item,
                            selectedTeamId = selectedState,
                            onSelected = ClubItemClickHandler(scope, onToggle, selectedState, onSelect)
                        )
                    }
                    // Pad short rows so every row keeps the same column layout
                    if (chunk.size < rowsPerLine) {
                        // Seven teams give chunks of 3, 3 and 1, so the last row gets 2 spacers;
                        // with SpaceBetween this keeps the lone team in the first column instead
                        // of laying it out differently from full rows.
                        repeat(rowsPerLine - chunk.size) {
                            Spacer(Modifier.width(100.dp))
                        }
                    }
                }
            }
        }
        listScope.content()
    }
}

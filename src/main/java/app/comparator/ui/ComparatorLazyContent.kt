/*
 * Fills a lazy list for the comparator with either teams or players, depending on showTeams. The
 * chosen list is cut into rows of up to three, and each row becomes one lazy item. A row renderer
 * is built once per invoke and draws every row. An empty list yields a single no-results item
 * instead, and a null list adds nothing.
 */
package app.comparator.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.football.squad.Player as Player2
import app.football.squad.Team

class ComparatorLazyContent(
    private val showTeams: Boolean,
    private val teamItems: List<Team>?,
    private val playerItems: List<Player2>?,
    private val query: MutableState<String>,
    private val scope: CoroutineScope
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        when {
            showTeams -> teamItems?.let { teams ->
                if (teams.isNotEmpty()) {
                    // Step and size are both 3 and partial windows are kept, so seven teams become
                    // rows of 3, 3 and 1.
                    val teamRows = teams.windowed(3, 3, partialWindows = true)
                    val rowItem = ComparatorRowItem(teamRows, query, scope)
                    // A null key leaves each item keyed by its position in the list.
                    lazyScope.items(
                        count = teamRows.size,
                        key = null,
                        contentType = { index -> NoOpLambda.NO_OP(teamRows[index]) },
                        itemContent = { index -> with(rowItem) { invoke(index) } }
                    )
                } else {
                    lazyScope.item(content = EmptyStates.noResultsItem)
                }
            }
            else -> playerItems?.let { players ->
                if (players.isNotEmpty()) {
                    val playerRows = players.windowed(3, 3, partialWindows = true)
                    val itemContent = ComparatorItemContent(playerRows, query, scope)
                    lazyScope.items(
                        playerRows.size,
                        null,
                        { index -> NullResultLambda.instance(playerRows[index]) },
                        { index -> with(itemContent) { invoke(index) } }
                    )
                } else {
                    lazyScope.item(content = EmptyStates.noResultsItemPreview)
                }
            }
        }
    }
}

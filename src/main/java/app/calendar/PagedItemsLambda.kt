/*
 * Renders one row of the paged games list by passing the item, its month header, the session
 * config and the callbacks to ShowGame. Reading items[index] is what lets the paging library load
 * further pages as rows are shown.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.content.model.LinkTarget
import app.matches.MatchListMode
import games.GameSlot
import games.GamesItem

/**
 * Draws the row at [index] of the paged games list, with an optional header taken from labels.
 */
class PagedItemsLambda(
    private val items: LazyPagingItems<GamesItem>,
    private val viewModel: CalendarViewModel,
    private val itemActions: MatchListMode,
    private val extraContent: List<(GameSlot, LinkTarget) -> Unit>,
    private val labels: Map<Int, String>,
    private val onItemClick: (GamesItem) -> Unit,
    private val onBroadcasterSelected: (String) -> Unit,
    private val onTextClick: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // Drawing any row clears the screen's loading flag, and the check stops later rows from
        // writing the same value again.
        if (viewModel.isLoading.value) {
            viewModel.isLoading.value = false
        }
        // An index that has no label gets an empty header. For example, labels {0: "May"} gives
        // "May" at index 0 and nothing at index 1.
        val header = if (index in labels) labels.getValue(index) else ""
        val gamesItem = items[index]

        // A null item, such as a placeholder that has not loaded yet, draws nothing.
        gamesItem?.also {
            ShowGame(
                calendarVariant = itemActions,
                gamesItem = it,
                monthName = header,
                config = viewModel.session.config,
                onGameClick = onItemClick,
                onStadiumClick = onTextClick,
                onTicketButtonClicks = extraContent,
                onBroadcasterClick = onBroadcasterSelected,
            )
        }
    }
}

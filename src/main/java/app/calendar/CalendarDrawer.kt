/*
 * Shows a calendar module either as an error view or as a padded, paged game list. The choice
 * depends on the per-module state stored in the view model's pageStates map. When that state flags
 * an error, retry clears the flag and reloads the paging data. Otherwise every click callback
 * passes straight through to ShowPagedList.
 */
package app.calendar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.content.model.LinkTarget
import app.domain.grid.Module
import app.domain.grid.ModuleEmptyState
import app.matches.MatchListMode
import app.theme.LocalSpacings
import app.ui.components.PaddedContainer
import games.GameSlot
import games.GamesItem
import ui.error.ErrorView

@Composable
fun CalendarDrawer(
    calendarVariant: MatchListMode,
    viewModel: CalendarViewModel,
    scrollState: ScrollState,
    emptyState: ModuleEmptyState? = null,
    module: Module,
    paging: LazyPagingItems<GamesItem>,
    onEmptyStateClick: () -> Unit,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit
) {
    // State is keyed by moduleId, so several calendar modules on one page keep separate error
    // flags; a missing entry counts as no error.
    val uiState = viewModel.pageStates[module.moduleId]

    if (uiState?.error == true) {
        // Retry first stores a non-error state for this module so the next composition shows the
        // list again, then refreshes paging to reload from the source.
        ErrorView(
            error = uiState?.errorType!!,
            onRetry = {
                viewModel.pageStates[module.moduleId] =
                    CalendarViewModel.UiErrorPagedState(
                        error = false
                    )
                paging.refresh()
            }
        )
    } else {
        PaddedContainer(
            modifier = Modifier.padding(horizontal = LocalSpacings.current.size40)
        ) {
            ShowPagedList(
                calendarViewModel = viewModel,
                scrollState = scrollState,
                calendarVariant = calendarVariant,
                items = paging,
                emptyState = emptyState,
                onEmptyStateClick = onEmptyStateClick,
                onTicketButtonClicks = onTicketButtonClicks,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
                onBroadcasterClick = onBroadcasterClick
            )
        }
    }
}

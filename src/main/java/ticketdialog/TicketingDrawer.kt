/*
 * Draws a ticketing module as a header/footer wrapper whose content shows the ticketed games held
 * in a TicketSaleViewModel.Uistate. Two remembered flags drive the wrapper's isLoading and
 * showContent. The content lambda writes these flags while it reads the Async result, and a later
 * Success clears the error flag before the wrapper is composed. A single game is drawn full width,
 * several are drawn as fixed-width cards in a horizontal lazy row, and every card gets the same
 * config and click callbacks.
 */
package ticketdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.async.Async
import app.state.Placeholder
import app.theme.AppTheme
import app.ui.components.ProgressBar
import components.header.moduleHeaderFooter
import games.GameSlot
import games.GamesItem
import football.ui.games.GamesItemDrawer

@Composable
fun TicketingDrawer(
    uiState: TicketSaleViewModel.Uistate?,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onStadiumClick: (String) -> Unit,
    onEmptyStateClick: () -> Unit,
    emptyState: ModuleEmptyState? = null,
    onBroadcasterClick: (String) -> Unit
) {
    // Remembered across recompositions. isLoading starts false (the wrapper composes the content,
    // which sets the flags, only while it is false); hasError only turns true on a Failure result.
    var isLoading by remember { mutableStateOf(false) }
    var hasError by remember { mutableStateOf(false) }
    // The flag is cleared before moduleHeaderFooter reads it, so a Success that arrives after a
    // Failure passes showContent = true again.
    if (hasError && uiState?.gamesWithTickets is Async.Success) hasError = false

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isLoading = isLoading,
            showContent = !hasError,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // uiState is null until the view model has written an entry for this module's key, and
            // until then nothing is drawn inside the wrapper.
            if (uiState != null) {
                // A Failure only raises hasError, which reaches the wrapper as showContent = false
                // once this composable recomposes.
                when (val gamesWithTicketsResult = uiState.gamesWithTickets) {
                    is Async.Success -> {
                        // A Success with a null value draws no games, as does one with null data.
                        // The default Success(null) and the one held while loading are both such
                        // cases.
                        gamesWithTicketsResult.value?.data?.let { gameList ->
                            if (gameList.isNotEmpty()) {
                                // Example: one game gets a full-width card with 16dp side padding,
                                // while three games give a LazyRow of three 315dp cards separated
                                // by the theme spacing.
                                if (gameList.size == 1) {
                                    GamesItemDrawer(
                                        gamesItem = gameList[0].games,
                                        gamesFilter = gameList[0].ticketing,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp),
                                        config = config,
                                        buttons = onTicketButtonClicks,
                                        onGameClick = onGameClick,
                                        onStadiumClick = onStadiumClick,
                                        onBroadcasterClick = onBroadcasterClick,
                                    )
                                } else {
                                    LazyRow(
                                        contentPadding = PaddingValues(horizontal = AppTheme.dimens().spacing),
                                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens().spacing),
                                    ) {
                                        // Items are addressed by index, so it runs from 0 to
                                        // gameList.size - 1 and pairs each entry's games with its
                                        // ticketing.
                                        items(gameList.size) {
                                            GamesItemDrawer(
                                                gamesItem = gameList[it].games,
                                                gamesFilter = gameList[it].ticketing,
                                                config = config,
                                                modifier = Modifier.width(315.dp),
                                                buttons = onTicketButtonClicks,
                                                onGameClick = onGameClick,
                                                onStadiumClick = onStadiumClick,
                                                onBroadcasterClick = onBroadcasterClick,
                                            )
                                        }
                                    }
                                }
                            } else {
                                // An empty list draws no cards and tells the wrapper that loading
                                // is over.
                                isLoading = false
                            }
                        }
                    }

                    is Async.Failure -> hasError = true
                }
                // The bar is drawn under whatever the result branch showed. While loading is true
                // the state holds the default Success(null), so the bar appears alone.
                if (uiState.loading)
                    ProgressBar()
            }
        }
    }
}

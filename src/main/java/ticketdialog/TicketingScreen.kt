/*
 * Connects a grid module to TicketSaleViewModel: it starts a load for the module's preset, then
 * passes that preset's state, the header model and the callbacks to TicketingDrawer.
 */
package ticketdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import games.GameSlot
import games.GamesItem

@Composable
fun TicketingScreen(
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: TicketSaleViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onGameClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onEmptyStateClick: () -> Unit,
    onStadiumClick: (String) -> Unit,
    onBroadcasterClick: (String) -> Unit
) {
    // Because it is keyed on Unit, the load starts once when this call enters composition, and not
    // again if module changes while the call stays composed.
    LaunchedEffect(Unit) {
        viewModel.loadGamesWithTickets(module.modulePreset)
    }

    // This lookup must use the same key function as loadGamesWithTickets to find the entry.
    // Reading the state map here makes the screen recompose whenever the view model writes that
    // key.
    val uiState = viewModel.moduleStates[com.google.android.gms.common.api.l_2.m(module.modulePreset)]
    TicketingDrawer(
        uiState = uiState,
        gridConfig = gridConfig,
        moduleHeaderModel = module.moduleHeaderModel,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        config = viewModel.session.config,
        onGameClick = onGameClick,
        onHeaderActionClick = onHeaderActionClick,
        onTicketButtonClicks = onTicketButtonClicks,
        onEmptyStateClick = onEmptyStateClick,
        emptyState = module.moduleState?.empty,
        onStadiumClick = onStadiumClick,
        onBroadcasterClick = onBroadcasterClick
    )
}

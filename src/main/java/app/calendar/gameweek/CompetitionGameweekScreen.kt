package app.calendar.gameweek

import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import football.ui.games.GamesScreen

/**
 * The grid's current-gameweek module of a competition page: the matches the module's preset selects (its
 * competition, edition and round), drawn as the games module draws them; a tap on a match passes
 * its id to [onMatchClick]. The grid hands it no ticket, stadium or broadcaster action.
 */
@Composable
fun CompetitionGameweekScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onMatchClick: (String) -> Unit,
    onButtonAction: (PageRef) -> Unit,
) {
    GamesScreen(
        gridConfig = gridConfig,
        module = module,
        onGameClick = { game -> onMatchClick(game.id) },
        onStadiumClick = {},
        onHeaderActionClick = onButtonAction,
        onEmptyStateClick = {},
        onTicketButtonClicks = emptyList(),
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onBroadcasterClick = {}
    )
}

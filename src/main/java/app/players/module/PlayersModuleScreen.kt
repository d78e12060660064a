package app.players.module

import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import rugby.players.ui.RugbyPlayersScreen

/**
 * The grid's players module: the players the module's data lists (ModuleListPlayers), drawn as the
 * players row the same module data gets in the rugby grid; a tap passes the player's id.
 */
@Composable
fun PlayersModuleScreen(
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onPlayerClick: (String) -> Unit,
    onButtonAction: (PageRef) -> Unit,
    onEmptyButtonClick: () -> Unit,
    gridConfig: GridConfig,
) {
    RugbyPlayersScreen(
        visible = true,
        module = module,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onPlayerClick = { player -> onPlayerClick(player.id) },
        onHeaderActionClick = { pageRef -> pageRef?.let(onButtonAction) },
        onEmptyStateClick = onEmptyButtonClick,
        gridConfig = gridConfig
    )
}

package app.players.module

import allplayers.AllPlayersViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.colors.LocalPlayerColor
import app.colors.ProvideSquadColor
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import app.theme.LocalColorOverrides
import app.ui.components.ProgressBarModule
import com.google.android.gms.common.api.l_2
import components.header.moduleHeaderFooter
import playerrow.PlayerRowB

/**
 * The grid's players module: the players of the squad the module's preset names (its team), loaded
 * by the squad view model under the preset's key and drawn as a row of the squad page's football
 * cards (PlayerRowB, with the player's figures); a tap passes the player's id.
 */
@Composable
fun PlayersModuleScreen(
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onPlayerClick: (String) -> Unit,
    onButtonAction: (PageRef) -> Unit,
    onEmptyButtonClick: () -> Unit,
    gridConfig: GridConfig,
    viewModel: AllPlayersViewModel = hiltViewModel(),
) {
    LaunchedEffect(module.modulePreset) { viewModel.loadSquad(null, module.modulePreset, null) }
    val state = viewModel.squadsByPreset[l_2.m(module.modulePreset)]
    // The module reports itself empty when it shows no players, so it waits for the squad.
    if (state == null || state.loading) {
        ProgressBarModule()
        return
    }
    val players = (state.squad as? Async.Success)?.value?.let { viewModel.splitByRole(it).first() }.orEmpty()
    val emptyState = module.moduleState?.empty
    // The player cards read the player colours.
    ProvideSquadColor(LocalColorOverrides.current, LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER) {
        moduleHeaderFooter(module.moduleHeaderModel, onButtonAction, players.isNotEmpty() || emptyState != null,
            onPlaceholderChange = isErrorOrEmptyModule, gridConfig = gridConfig) {
            if (emptyState != null && players.isEmpty()) EmptyStateContent(emptyState, onEmptyButtonClick)
            else LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(players) { PlayerRowB(it, isFullWidth = false) { player -> onPlayerClick(player.id) } }
            }
        }
    }
}

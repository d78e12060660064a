package app.players.module

import allplayers.AllPlayersViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.colors.LocalPlayerColor
import app.colors.ProvideSquadColor
import app.content.model.CommonPlayer
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleListPlayers
import app.domain.grid.PageRef
import app.state.Placeholder
import app.theme.LocalColorOverrides
import app.ui.components.ProgressBarModule
import com.google.android.gms.common.api.l_2
import rugby.players.ui.RugbyPlayersScreen

/**
 * The grid's players module: the players of the squad the module's preset names (its team), loaded
 * by the squad view model under the preset's key and drawn as the players row the rugby grid draws
 * (ModuleListPlayers); a tap passes the player's id.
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
    // The row hides itself for good when it first shows no players, so it waits for the squad.
    if (state == null || state.loading) {
        ProgressBarModule()
        return
    }
    val players = (state.squad as? Async.Success)?.value?.let { squad ->
        ModuleListPlayers(data = viewModel.splitByRole(squad).first().map {
            CommonPlayer(
                id = it.id,
                imagePlayerSquad = it.imageMainUrl,
                imagePlayer = it.imageMainUrl,
                name = it.name,
                nickname = it.nickname,
                teamImage = it.teamShieldUrl,
                position = it.position.singularName.ifEmpty { it.position.name },
            )
        })
    }
    // The player cards read the player colours.
    ProvideSquadColor(LocalColorOverrides.current, LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER) {
        RugbyPlayersScreen(
            visible = true,
            module = module.copy(moduleData = players),
            isErrorOrEmptyModule = isErrorOrEmptyModule,
            onPlayerClick = { player -> onPlayerClick(player.id) },
            onHeaderActionClick = { pageRef -> pageRef?.let(onButtonAction) },
            onEmptyStateClick = onEmptyButtonClick,
            gridConfig = gridConfig
        )
    }
}

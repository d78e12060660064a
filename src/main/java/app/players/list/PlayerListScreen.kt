package app.players.list

import allplayers.AllPlayersScreen
import androidx.compose.runtime.Composable
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.colors.LocalPlayerColor
import app.colors.ProvideSquadColor
import app.theme.LocalColorOverrides

/**
 * The grid's player list module: the all-players screen of the page's preset, with a tap passing
 * the player's id to [onItemClick]. The cards take their colours as the team detail's squad does.
 */
@Composable
fun PlayerListScreen(
    module: Module,
    pageConfig: PageConfig,
    metaDataCollections: List<MetadataCollection>,
    onItemClick: (String) -> Unit,
    onEmptyButtonClick: () -> Unit,
) {
    ProvideSquadColor(LocalColorOverrides.current, LocalPlayerColor.TEAM_DETAIL_LIST_PLAYER) {
        AllPlayersScreen(
            module = module,
            pageConfig = pageConfig,
            metadataCollections = metaDataCollections,
            onPlayerClick = { player -> onItemClick(player.id) },
            onEmptyStateClick = onEmptyButtonClick
        )
    }
}

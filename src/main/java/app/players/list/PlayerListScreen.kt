package app.players.list

import allplayers.AllPlayersScreen
import androidx.compose.runtime.Composable
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageConfig

/**
 * The grid's player list module: the all-players screen of the page's preset, with a tap passing
 * the player's id to [onItemClick].
 */
@Composable
fun PlayerListScreen(
    module: Module,
    pageConfig: PageConfig,
    metaDataCollections: List<MetadataCollection>,
    onItemClick: (String) -> Unit,
    onEmptyButtonClick: () -> Unit,
) {
    AllPlayersScreen(
        module = module,
        pageConfig = pageConfig,
        metadataCollections = metaDataCollections,
        onPlayerClick = { player -> onItemClick(player.id) },
        onEmptyStateClick = onEmptyButtonClick
    )
}

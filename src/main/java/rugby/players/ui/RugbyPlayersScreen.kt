/*
 * Turns a module's player list into Player2 values and passes them, along with the module's
 * header, empty state, grid config and callbacks, to RugbyRowPlayersDrawer. The card variant comes
 * from the module's card design key.
 */
package rugby.players.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleListPlayers
import app.domain.grid.PageRef
import app.mappers.toPositionType
import app.rugby.position.Player2
import app.state.Placeholder
import rugby.FieldPosition
import rugby.PlayerRole
import rugby.lineup.RugbyAppPlayersCard
import rugby.player.image.PlayerImage

@Composable
fun RugbyPlayersScreen(
    visible: Boolean,
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    viewModel: RugbyPlayersViewModel = hiltViewModel(),
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageRef?) -> Unit,
    onEmptyStateClick: () -> Unit,
    gridConfig: GridConfig
) {
    // Remembered without keys, so the variant is chosen once; a later module with a different card
    // design keeps the first choice.
    val rowPlayersVariant = remember {
        mutableStateOf(
            RugbyAppPlayersCard.values().firstOrNull {
                // An unknown or unmatched key falls back to card A.
                it.key == module.moduleConfig.cardDesign
            } ?: RugbyAppPlayersCard.A
        )
    }

    // Rebuilt on every recomposition. Any other module data type gives an empty list, so the
    // drawer shows the empty state or hides the module.
    val players = if (module.moduleData is ModuleListPlayers) {
        (module.moduleData as ModuleListPlayers).data.map {
            // Only id, name, stats and position come from the data. Position type, role and field
            // position are fixed. The photo uses the squad image unless that is an empty string,
            // in which case it uses the player image.
            Player2(
                id = it.id,
                name = it.name,
                positionType = toPositionType(0),
                photo = PlayerImage.PlayerUrlImage(
                    it.imagePlayerSquad.ifEmpty { it.imagePlayer }
                ),
                roleType = PlayerRole.PLAYER,
                stats = it.stats,
                position = it.position,
                fieldPosition = FieldPosition.FORWARD,
            )
        }
    } else {
        emptyList()
    }

    // Null when the module has no state or no empty content.
    val emptyState = module.moduleState?.empty

    RugbyRowPlayersDrawer(
        moduleHeaderModel = module.moduleHeaderModel,
        rowPlayersVariant = rowPlayersVariant.value,
        players = players,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onPlayerClick = onPlayerClick,
        onHeaderActionClick = onHeaderActionClick,
        emptyState = emptyState,
        gridConfig = gridConfig,
        onEmptyStateClick = onEmptyStateClick,
    )
}

package rugby.players.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.rugby.position.Player2
import app.state.Placeholder
import components.header.moduleHeaderFooter
import rugby.lineup.RugbyAppPlayersCard

@Composable
fun RugbyRowPlayersDrawer (
    moduleHeaderModel: ModuleHeaderModel,
    rowPlayersVariant: RugbyAppPlayersCard,
    players: List<Player2>,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageRef?) -> Unit,
    emptyState: ModuleEmptyState? = null,
    gridConfig: GridConfig? = null,
    onEmptyStateClick: () -> Unit,
) {
    // Passed to the header as its visible flag. It starts true and becomes false only when there
    // are no players and no empty state. It is keyed on the inputs, so it is reset when players
    // arrive later.
    val loading = remember(players, emptyState) { mutableStateOf(true) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            showContent = loading.value,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // Players take precedence over any empty state.
            if (players.isNotEmpty()) {
                RugbyPlayersGrid(
                    primaryLineupCard = rowPlayersVariant,
                    players = players,
                    onPlayerClick = onPlayerClick
                )
            } else {
                // Clearing loading here writes state during composition, which triggers a
                // recomposition with the header hidden.
                if (emptyState != null) {
                    EmptyStateContent(
                        emptyState = emptyState,
                        onEmptyStateClick = onEmptyStateClick
                    )
                } else {
                    // Nothing to show: hide the module
                    loading.value = false
                }
            }
        }
    }
}

/*
 * Renders a games module inside a header/footer wrapper whose content shows the game list, a
 * configured empty state, or nothing, depending on the games result. Two local flags, showModule
 * and error, are written during composition. They feed back into the wrapper's showContent and the
 * column's vertical padding, so a hidden or failed module collapses on the next pass. A progress
 * bar follows the content while loading. The click, ticket, stadium and broadcaster callbacks pass
 * straight through to ShowGames.
 */
package football.ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.state.Placeholder
import app.theme.AppTheme as Theme
import app.ui.components.ProgressBarModule
import app.async.Async as Result
import components.header.moduleHeaderFooter
import games.GameSlot
import games.GamesItem
import matches.modules.ModuleKey

@Composable
fun GamesDrawer(
    gamesVariant: ModuleKey,
    uiState: GamesViewModel.Uistate?,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit,
    emptyState: ModuleEmptyState? = null,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onBroadcasterClick: (String) -> Unit
    ) {
    // Both flags are remembered per games result, so they start again from their defaults
    // whenever a new result arrives.
    var showModule by remember(uiState?.gamesInfo) { mutableStateOf(true) }
    var error by remember(uiState?.gamesInfo) { mutableStateOf(false) }

    // Vertical padding drops to zero when the module is hidden, so a collapsed module takes no
    // space.
    Column(modifier = Modifier
        .padding(vertical = if (showModule) Theme.spacing.small else 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            showContent = showModule && !error,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig) {
            // With no UI state the wrapper's content stays blank, but the module is not hidden.
            if (uiState != null) {
                when(val gamesInfo = uiState.gamesInfo) {
                    is Result.Success -> {
                        val gamesData = gamesInfo.value
                        // A success carrying null data draws nothing and leaves both flags
                        // unchanged.
                        if (gamesData != null) {
                            if (gamesData.next.isEmpty() && gamesData.previous.isEmpty() && gamesData.current.isEmpty()) {
                                if (emptyState != null) {
                                    // An empty state with no title, subtitle, image or button
                                    // target would draw blank, so the whole module is hidden
                                    // instead.
                                    if (emptyState.title.isEmpty() && emptyState.subtitle.isEmpty() && emptyState.image.url.isEmpty() &&
                                        (emptyState.emptyButton.page.isEmpty() && emptyState.emptyButton.url.isEmpty())
                                    ) {
                                        showModule = false
                                    } else {
                                        EmptyStateContent(
                                            emptyState = emptyState,
                                            onEmptyStateClick = onEmptyStateClick
                                        )
                                    }
                                } else {
                                    // Having no empty-state configuration at all also hides the
                                    // module.
                                    showModule = false
                                }
                            } else {
                                ShowGames(
                                    gamesVariant,
                                    gamesData,
                                    config, onGameClick, onTicketButtonClicks, onStadiumClick,
                                    onBroadcasterClick
                                )
                            }
                        }
                    }
                    is Result.Failure -> {
                        // Writing this flag during composition triggers another pass in which
                        // showContent is false, which hides the content.
                        error = true
                    }
                }
                // Loading is checked separately from the result, so the progress bar can appear
                // beneath games, an empty state or nothing.
                if (uiState.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}

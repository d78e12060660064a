/*
 * Shows a competition's matches as a header with the current-week games row or, when the list is
 * empty, a configured empty state or an Empty placeholder sent to the caller. Emptiness lives in a
 * remembered flag that starts true and is set by an effect keyed on games, so an empty list first
 * composes the header branch before switching.
 */
package rugby.matchescompetition.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.state.Placeholder
import components.header.moduleHeaderFooter
import rugby.RugbyGamesItem

@Composable
fun RugbyMatchesCompetitionDrawer(
    games: List<RugbyGamesItem>,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    moduleEmptyState: ModuleEmptyState? = null,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onGameClick: (RugbyGamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    val hasGames = remember { mutableStateOf(true) }

    // Runs after composition and again whenever games changes; an empty list sets the flag false
    // and recomposes into the empty branch.
    LaunchedEffect(games) { hasGames.value = games.isNotEmpty() }

    if (hasGames.value) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Without a header title, the first game's gameweek name is shown instead.
            val title = moduleHeaderModel.headerTitle.ifEmpty { games.firstOrNull()?.gameweek?.name ?: "" }
            moduleHeaderFooter(
                model = moduleHeaderModel,
                buttonAction = onHeaderActionClick,
                showContent = true,
                onPlaceholderChange = isErrorOrEmptyModule,
                title = title,
                gridConfig = gridConfig
            ) {
                // Covers the moment when the flag is still true but games is already empty.
                if (games.isNotEmpty()) RugbyMatchesCurrentWeek(games = games, onGameClick = onGameClick)
            }
        }
    } else {
        // Without a configured empty state nothing is drawn here and the caller receives
        // Placeholder.Empty.
        moduleEmptyState?.let { EmptyStateContent(emptyState = it, onEmptyStateClick = onEmptyStateClick) } ?: isErrorOrEmptyModule(Placeholder.Empty)
    }
}

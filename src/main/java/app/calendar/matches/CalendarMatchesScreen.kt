/*
 * Renders a competition's match calendar. It picks a display mode from the module config, asks the
 * view model to load data once, then shows a progress bar while uiState reports loading and the
 * match drawer afterwards. When the edition has failed, an error view with a retry is drawn above
 * the drawer.
 */
package app.calendar.matches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.content.model.LinkTarget
import games.GameSlot
import games.GamesItem
import ui.error.ErrorView
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.ui.components.ProgressBar
import app.matches.MatchListMode as CalendarVariant

@Composable
fun CalendarCompetitionMatchesScreen(
    module: Module,
    metaDataCollections: List<MetadataCollection>,
    viewModel: CalendarCompetitionMatchesViewModel = hiltViewModel(),
    gridConfig: GridConfig,
    onMatchClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit
) {
    // The mode is chosen once; a distribution string that matches no CalendarVariant key falls
    // back to LIST. Because remember has no keys, a later change to the module's distribution is
    // not picked up.
    val displayMode =
        remember {
            mutableStateOf(
                CalendarVariant.values().find {
                    it.key == module.moduleConfig.distribution
                } ?: CalendarVariant.LIST
            )
        }
    
    // Keyed on Unit, so loading starts only when the screen first enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData(metaDataCollections)
    }
    if (viewModel.uiState.value.isLoading) {
        // The column is as tall as the screen in dp, so the progress bar holds the full screen
        // while loading.
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgressBar.ProgressBarModule()
        }
    } else {
        val competition = viewModel.uiState.value.edition
        // On failure the drawer is still composed below the error view, and the retry reloads with
        // the same metadata collections.
        if (competition is Async.Failure) {
            ErrorView(competition.error) { viewModel.loadData(metaDataCollections) }
        }
        CalendarMatchComposables.CalendarCompetitionMatchDrawer(
            displayMode.value,
            viewModel, module, gridConfig, onMatchClick, onEmptyStateClick, onTicketButtonClicks, onBroadcasterClick
        )
    }
}

/*
 * Renders a competition's rugby match list. It first picks a display mode from the module's
 * distribution setting, then asks the view model once to load the given metadata collections.
 * While the view model reports the competition-or-edition state as loading, only a progress bar is
 * shown. After loading, a failed skeleton shows an error view whose retry repeats that metadata
 * load. The matches drawer is then drawn with the chosen mode, view model, session config, ticket
 * actions and click callbacks.
 */
package rugby.matches.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.ui.components.ProgressBarModule
import app.async.Async as Result
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import ui.error.ErrorView
import rugby.matches.model.DisplayMode

@Composable
fun RugbyListCompetitionMatchesScreen(
    module: Module,
    metaDataCollections: List<MetadataCollection>,
    viewModel: RugbyListCompetitionMatchesViewModel = hiltViewModel(),
    gridConfig: GridConfig,
    actions: List<RugbyTicketButton.(LinkTarget) -> Unit>? = null,
    onMatchClick: (RugbyGamesItem) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    // Remembered, so the mode is resolved once and kept across recompositions. A null
    // distribution, or one matching no entry's label, falls back to LIST.
    val displayModeState =
        remember {
            mutableStateOf(
                module.moduleConfig.distribution?.let { displayMode ->
                    DisplayMode.entries.firstOrNull {
                        it.label ==
                                displayMode
                    }
                } ?: DisplayMode.LIST
            )
        }
    // The Unit key runs this load once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMetaDataCollections(metaDataCollections)
    }
    when {
        viewModel.competitionOrEditionState.value.loading -> {
            // The column is sized to the full screen height so the progress bar sits at the top of
            // a screen-tall area while loading.
            Column(
                modifier =
                    Modifier
                        .height(
                            LocalConfiguration.current.screenHeightDp.dp,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                ProgressBarModule()
            }
        }

        else -> {
            when (val competitionOrEditionState =
                viewModel.competitionOrEditionState.value.competitionOrEditionSkeleton) {
                is Result.Success -> {
                    competitionOrEditionState.value
                }

                is Result.Failure -> {
                    // Retry reruns the same metadata load the launched effect started, which
                    // should bring back the loading branch.
                    ErrorView(competitionOrEditionState.error, onRetry = {
                        viewModel.loadMetaDataCollections(metaDataCollections)
                    })
                }
            }
            // This call sits after the skeleton check rather than inside one branch, so the drawer
            // is drawn on failure as well as on success.
            RugbyListCompetitionMatchesDrawer(
                matchesVariant = displayModeState.value,
                viewModel = viewModel,
                module = module,
                gridConfig = gridConfig,
                config = viewModel.session.config,
                rugbyTicketsButton = actions,
                onMatchClick = onMatchClick,
                onEmptyStateClick = onEmptyStateClick,
            )
        }
    }
}

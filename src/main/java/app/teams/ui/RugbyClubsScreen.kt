/*
 * Loads the current competition edition for the given metadata collections into the view model.
 * Once that load succeeds with a non-null edition, it shows RugbyClubsDrawer for that edition's
 * id. A failure shows ErrorView, whose retry repeats the same load.
 */
package app.teams.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import kotlinx.coroutines.launch
import ui.error.ErrorView

@Composable
fun RugbyClubsScreen(
    module: Module,
    metaDataCollections: List<MetadataCollection>,
    viewModel: RugbyClubsViewModel = hiltViewModel(),
    onEmptyStateClick: () -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onTeamClick: (String) -> Unit,
) {
    // Keyed on Unit, so the load starts once when this enters composition; launching in
    // viewModelScope lets it finish even if the composable leaves.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.editionCurrentState.value =
                RugbyClubsViewModel.UiStateEditionCurrent(
                    clubsEditionCurrent = viewModel.getCompetitionEditionsCurrentUseCase
                        .getCurrentCompetitionEditions(competitionIdList = metaDataCollections)
                )
        }
    }

    // Reading the state value here makes the screen recompose when the load result is stored.
    val clubsEditionCurrent = viewModel.editionCurrentState.value.clubsEditionCurrent

    // Any other Async case renders nothing.
    when (clubsEditionCurrent) {
        is Async.Success -> {
            val teamEditionCurrent = clubsEditionCurrent.value
            // The initial state is Success(null), so nothing is drawn until a non-null edition
            // arrives.
            teamEditionCurrent?.let {
                RugbyClubsDrawer(
                    moduleHeaderModel = module.moduleHeaderModel,
                    viewModel = viewModel,
                    currentEdition = teamEditionCurrent.id,
                    emptyState = module.moduleState?.empty,
                    onEmptyStateClick = onEmptyStateClick,
                    onTeamClick = onTeamClick,
                    onHeaderActionClick = onHeaderActionClick,
                    gridConfig = gridConfig,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                )
            }

        }

        is Async.Failure -> {
            ErrorView(
                error = clubsEditionCurrent.value,
                onRetry = {
                    viewModel.viewModelScope.launch {
                        // Replaces the whole state object, which recomposes the screen into the
                        // Success or Failure branch again.
                        viewModel.editionCurrentState.value =
                            RugbyClubsViewModel.UiStateEditionCurrent(
                                clubsEditionCurrent = viewModel.getCompetitionEditionsCurrentUseCase
                                    .getCurrentCompetitionEditions(competitionIdList = metaDataCollections)
                            )
                    }

                }
            )
        }
    }

}

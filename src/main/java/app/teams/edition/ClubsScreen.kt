/*
 * Entry screen for the clubs module. On first composition it asks the view model to load the
 * current edition. A successful, non-null edition shows ClubsDrawer with the edition's id and the
 * module's empty state. A failure shows an error view whose retry repeats the load.
 */
package app.teams.edition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.ClientType
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.async.Async as Result
import ui.error.ErrorView

@Composable
fun ClubsScreen(
    module: Module,
    metaDataCollections: List<MetadataCollection>,
    viewModel: ClubsViewModel = hiltViewModel(),
    onEmptyStateClick: () -> Unit,
    onTeamClick: (String, type: ClientType?) -> Unit,
) {
    // Keyed on Unit, so the load runs once per entry into composition, not when
    // metaDataCollections change.
    LaunchedEffect(Unit) {
        viewModel.getClubsInfo(metaDataCollections)
    }
    val currentState = viewModel.editionCurrentState.value
    when (val resultEditionCurrent = currentState.clubsEditionCurrent) {
        is Result.Success -> {
            // A successful null edition, which is the view model's initial state, renders nothing.
            resultEditionCurrent.value?.let {
                ClubsDrawer(
                    viewModel,
                    metaDataCollections,
                    currentEdition = it.id,
                    emptyState = module.moduleState?.empty,
                    onEmptyStateClick,
                    { teamId, clientType -> onTeamClick(teamId, clientType) }
                )
            }
        }
        is Result.Failure -> {
            ErrorView(resultEditionCurrent.error) {
                viewModel.getClubsInfo(metaDataCollections)
            }
        }
    }
}

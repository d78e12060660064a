/*
 * Shows the team list for one competition edition. With a blank edition it shows the module's
 * empty state if there is one, and a generic no-results view if not. Otherwise it builds a paged
 * team flow from the view model's use case and shows either an error view or the padded paged
 * list. Paging errors reach the UI through the view model's errorState, which this function reads
 * on every recomposition. Retrying clears that state and refreshes the collected items.
 */
package app.teams.edition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.content.model.ClientType
import app.domain.grid.EmptyStateContent
import app.domain.grid.MetadataCollection
import app.domain.grid.ModuleEmptyState
import app.theme.LocalSpacings
import app.ui.components.PaddedContainer
import com.weldaria.maker.common.R
import ui.error.EmptyView
import ui.error.ErrorView

@Composable
fun ClubsDrawer(
    viewModel: ClubsViewModel,
    metaDataCollections: List<MetadataCollection>,
    currentEdition: String,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    onTeamClick: (String, type: ClientType?) -> Unit
) {
    if (currentEdition.isEmpty()) {
        if (emptyState != null) {
            EmptyStateContent(emptyState = emptyState, onEmptyStateClick = onEmptyStateClick)
            return
        }
        EmptyView(stringResource(id = R.string.no_results_available))
        return
    }
    // The paged flow is created once per edition and collections; the list collects it, the collected items here drive the retry
    val teamsFlow = remember(currentEdition, metaDataCollections) {
        // With no collection or a null source, getPaged receives an empty string as the source.
        val source = metaDataCollections.firstOrNull()?.source ?: ""
        viewModel.getTeamsByEditionUseCase.getPaged(source = source, edition = currentEdition) { appError ->
            viewModel.errorState.value = ClubsViewModel.UiErrorPagedState(error = true, errorType = appError)
        }.cachedIn(viewModel.viewModelScope)
    }
    val teamsItems = teamsFlow.collectAsLazyPagingItems()
    val uiErrorState = viewModel.errorState.value
    if (uiErrorState.error) {
        // The check avoids writing the loading state when it is already false.
        if (viewModel.isLoading.value) viewModel.isLoading.value = false
        ErrorView(uiErrorState.errorType){
            // The error is reset before refresh so the list branch shows again; a new paging error
            // sets it back.
            viewModel.errorState.value = ClubsViewModel.UiErrorPagedState()
            teamsItems.refresh()
        }
    }else{
        PaddedContainer(modifier = Modifier.padding(
            horizontal = LocalSpacings.current.size40
        )) {
            ShowTeamsEditionPagedList(viewModel,teamsFlow) {
                // A null team id is sent as an empty string, along with the session's sport client
                // type, which may be null.
                onTeamClick(it.orEmpty(),viewModel.appSession.products?.sportClientType)
            }
        }
    }
}

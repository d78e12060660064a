/*
 * Renders one rugby-teams module inside a header/footer frame. For a non-empty edition it builds a
 * Pager from the view model's repository, caches its flow in the view model's scope, and shows
 * either the paged list or ErrorView. A failure callback sets the error state that selects
 * ErrorView. With no edition it shows the empty state or hides the module.
 */
package app.teams.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.repository.RugbyStatsFactory as RugbyTeamsPagingSourceFactory
import app.state.Placeholder
import clubs.FailureCallbackWrapper
import clubs.RugbyTeamsPagingFlow
import app.theme.LocalSpacings
import app.ui.components.PaddedContainer
import components.header.moduleHeaderFooter
import ui.error.ErrorView

@Composable
fun RugbyClubsDrawer(
    moduleHeaderModel: ModuleHeaderModel,
    viewModel: RugbyClubsViewModel,
    currentEdition: String,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    onTeamClick: (String) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
) {
    // Module visibility passed to the header/footer frame; it becomes false only when there is no
    // edition and no empty state to show.
    val visible = remember { mutableStateOf(true) }
    val actionsEnabled = remember { mutableStateOf(false) }

    moduleHeaderFooter(
        moduleHeaderModel,
        onHeaderActionClick,
        visible.value,
        actionsEnabled.value,
        isErrorOrEmptyModule,
        gridConfig = gridConfig
    ) {
        if (currentEdition.isNotEmpty()) {
            // The paged teams flow is built and cached once per edition
            val flowData = remember(currentEdition) {
                // A failure reported through this callback sets pagedState to an error, so the
                // branch below shows ErrorView instead of the list.
                val failureCallback = FailureCallbackWrapper { error ->
                    viewModel.pagedState.value = RugbyClubsViewModel.UiErrorPagedState(
                        error = true,
                        errorType = error,
                    )
                }
                val repository = viewModel.getTeamsByEditionUseCase.repository
                // Page size is 10 and prefetch distance is (10 * 1.5f).toInt() = 15, so the next
                // page is requested once the user is within 15 items of the end of the loaded
                // data.
                val teamsFlow = Pager(
                    config = PagingConfig(pageSize = 10, prefetchDistance = (10 * 1.5f).toInt()),
                    pagingSourceFactory = RugbyTeamsPagingSourceFactory(currentEdition, repository, failureCallback),
                ).flow
                // cachedIn ties the cached pages to the view model's lifetime, so they survive
                // recomposition.
                RugbyTeamsPagingFlow(teamsFlow).cachedIn(viewModel.viewModelScope)
            }

            val lazyPagingTeamsItems = flowData.collectAsLazyPagingItems()

            if (viewModel.pagedState.value.error) {
                if (viewModel.showHeader.value) {
                    // The check means the state is written only on the first error composition,
                    // not on every recomposition.
                    viewModel.showHeader.value = false
                }
                ErrorView(
                    error = viewModel.pagedState.value.errorType,
                    onRetry = RefreshClubsAction(
                        viewModel = viewModel,
                        pagingItems =  lazyPagingTeamsItems,
                    )
                )
            } else {

                PaddedContainer(
                    modifier = Modifier.padding(horizontal = LocalSpacings.current.size40)
                ) {

                    ShowTeamsEditionPagedList(
                        viewModel = viewModel,
                        state = flowData,
                        onTeamClick = onTeamClick
                    )
                }
            }
        } else {
            if (emptyState != null) {
                EmptyStateContent(emptyState, onEmptyStateClick)
            } else {
                visible.value = false
            }
        }
    }

}

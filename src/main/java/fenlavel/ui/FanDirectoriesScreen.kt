/*
 * Shows one module's paged fan directories: a Pager's load failures go through ErrorStateUpdater
 * into the view model's uiStates, keyed by l_2.m of the preset. When that entry holds an error, an
 * ErrorView replaces the list, and its retry clears the entry and refreshes the pages; otherwise
 * the items go to FanDirectoriesDrawer.
 */
package fenlavel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.content.model.SocialNetwork
import app.domain.grid.Module
import app.fenlavel.data.FenlaVelPagingFlow
import app.fenlavel.data.ItemClickWrapper
import app.repository.FenlaVelPagingSourceFactory
import com.google.android.gms.common.api.l_2
import fenlavel.ui.FanDirectoriesViewModel.UiState
import ui.error.ErrorView

@Composable
fun FanDirectoriesScreen(
    viewModel: FanDirectoriesViewModel = hiltViewModel(),
    module: Module,
    onSocialNetworkClick: (SocialNetwork) -> Unit,
) {
    val presetInfo = module.modulePreset
    // remember is keyed on the module and preset, so a change of either rebuilds the pager.
    // prefetchDistance is 1.5 pages, e.g. pageSize 20 gives 30.
    val state = remember(viewModel, module, presetInfo) {
        val items = Pager(
            config = PagingConfig(
                presetInfo.limit,
                prefetchDistance = (presetInfo.limit * 1.5F).toInt(),
            ),
            pagingSourceFactory = FenlaVelPagingSourceFactory(
                presetInfo.limit,
                presetInfo.order ?: "-members",
                viewModel.getFanDirectories.api,
                true,
                ItemClickWrapper(ErrorStateUpdater(viewModel, presetInfo)),
            )
        ).flow
        // cachedIn keeps the loaded pages in the view model's scope across recompositions.
        FenlaVelPagingFlow(items).cachedIn(viewModel.viewModelScope)
    }.collectAsLazyPagingItems()

    val uiState = viewModel.uiStates[l_2.m(presetInfo)]
    if (uiState?.error == true) {
        ErrorView(error = viewModel.uiStates[l_2.m(presetInfo)]?.errorType!!) {
            // Clearing the entry first makes the next recomposition show the drawer again while
            // refresh reloads; a new failure sets the error again.
            viewModel.uiStates[l_2.m(module.modulePreset)] = UiState()
            state.refresh()
        }
    } else {
        FanDirectoriesDrawer(module, onSocialNetworkClick, state, viewModel)
    }
}

package app.players.competition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.domain.grid.FormPreset
import app.domain.grid.Module
import app.domain.grid.ModuleEmptyState
import app.repository.FootballRequestFactory
import app.ui.item.MenuItem
import belvotix.BelvoTixDrawer
import belvotix.BelvoTixSearchBar
import belvotix.BelvoTixTopBarActions
import belvotix.BelvoTixViewModel
import competition.players.listcard.PlayersListCardVariant
import obtedex.PlayerPagingFlow

/**
 * The grid's competition players module (football): the players of the competition [metadataId]
 * names, paged 10 at a time, with the filter and search actions in the top bar and the search field
 * under it. A failed page shows the module's error view; a tap passes the player's id.
 */
@Composable
fun BelvoTixScreen(
    preset: FormPreset?,
    metadataId: String,
    source: String,
    emptyState: ModuleEmptyState?,
    onEmptyButtonClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    onItems: (List<MenuItem>) -> Unit,
    headerSlot: (@Composable () -> Unit) -> Unit,
    module: Module,
    viewModel: BelvoTixViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val openBottomSheet = rememberSaveable { mutableStateOf(false) }

    BelvoTixTopBarActions(viewModel, preset, onItems, scope, openBottomSheet)
    // An empty slot clears a search field an earlier composition put there.
    if (viewModel.isSearchVisible()) headerSlot { BelvoTixSearchBar(viewModel) } else headerSlot {}

    // A missing or unknown card style gives card A.
    val variant = remember {
        PlayersListCardVariant.entries.firstOrNull { it.getKey() == module.layout.cardStyle } ?: PlayersListCardVariant.A
    }
    val players = remember(metadataId, source) {
        val factory = FootballRequestFactory(viewModel.belvoTixUseCase.source, metadataId) { error ->
            viewModel.errorStates[module.moduleId] = BelvoTixViewModel.UiErrorPagedState(error = true, errorType = error)
        }
        PlayerPagingFlow(Pager(PagingConfig(pageSize = 10, prefetchDistance = 15), pagingSourceFactory = factory).flow)
            .cachedIn(viewModel.viewModelScope)
    }
    BelvoTixDrawer(
        players = players,
        onClick = { _, playerId -> onPlayerClick(playerId) },
        viewModel = viewModel,
        belvoTixVariant = variant,
        emptyState = emptyState,
        onEmptyStateClick = onEmptyButtonClick,
        module = module,
        openBottomSheet = openBottomSheet,
        scope = scope,
        competitionId = metadataId,
    )
}

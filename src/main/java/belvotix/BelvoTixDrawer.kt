/*
 * Shows a paged stream of players for one module as a two-column grid, or an error view or empty
 * view in its place, plus an optional modal bottom sheet. The view model holds per-module error
 * entries, the search text and the filter state that choose the branch. Paging items come from the
 * flow and are refreshed on retry. The sheet shows while the shared boolean flag is true.
 */
package belvotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import ads.ui.ThemeColors
import app.domain.grid.EmptyStateContent
import app.domain.grid.Module
import app.domain.grid.ModuleEmptyState
import app.theme.AppTheme
import app.football.squad.Player as Player2
import com.weldaria.maker.common.R
import competition.players.listcard.PlayersListCardVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.error.EmptyView
import ui.error.ErrorView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BelvoTixDrawer(
    players: Flow<PagingData<Player2>>,
    onClick: (player: Player2, playerId: String) -> Unit,
    viewModel: BelvoTixViewModel,
    belvoTixVariant: PlayersListCardVariant,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    module: Module,
    openBottomSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    competitionId: String,
) {
    // Collects the paging flow into lazily loaded items; the retry action below calls refresh on
    // this same object.
    val lazyPagingItems = players.collectAsLazyPagingItems()

    when {
        // The error branch is checked first, so a stored error for this module hides the grid even
        // when items are already loaded.
        viewModel.errorStates[module.moduleId]?.error == true -> {
            val errorState =
                viewModel.errorStates[module.moduleId]?.errorType!!
            // Retry clears this module's error entry before refreshing; otherwise the first branch
            // would still match and the error view would stay.
            ErrorView(error = errorState, onRetry = {
                viewModel.errorStates[module.moduleId] =
                    BelvoTixViewModel.UiErrorPagedState(error = false)
                lazyPagingItems.refresh()
            })
        }

        // Only counts as empty once appending has reached the end; while the first page is still
        // loading, the else branch draws an empty grid.
        lazyPagingItems.itemCount == 0 && lazyPagingItems.loadState.append.endOfPaginationReached -> {
            // The module's own empty state is used only with no name text and no nationality,
            // position or team filter. For example, a name input of "Ro" with no matches shows the
            // generic no-results text.
            if (viewModel.nameInput.value.isEmpty() && viewModel.getFiltersState().nationality.isEmpty() && viewModel.getFiltersState().position.isEmpty() && viewModel.getFiltersState().team.isEmpty())
                if (emptyState != null)
                    EmptyStateContent(
                        emptyState = emptyState,
                        onEmptyStateClick = onEmptyStateClick
                    )
                else
                    EmptyView(text = stringResource(id = R.string.no_results_available))
            else
                EmptyView(text = stringResource(id = R.string.no_results_available))
        }

        else -> {
            // Gives the grid a bounded height equal to the screen height in dp.
            Column(
                modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(AppTheme.dimens.padding),
                    verticalArrangement = Arrangement.spacedBy(
                        AppTheme.dimens.spacing
                    ),
                ) {
                    // One cell per item count; reading an index through the paging items lets
                    // paging load further pages as the user scrolls.
                    items(count = lazyPagingItems.itemCount) { index ->
                        when (belvoTixVariant) {
                            // Variant A uses the list item layout and variant B the grid card, but
                            // both sit in the same two-column grid.
                            PlayersListCardVariant.A -> PlayerListItem(
                                player = lazyPagingItems[index]!!,
                                onClick = onClick,
                                viewModel = viewModel,
                            )
                            PlayersListCardVariant.B -> PlayerGridCard(
                                player = lazyPagingItems[index]!!,
                                onClick = onClick,
                                viewModel = viewModel
                            )
                        }

                    }
                }
            }
        }

    }

    // The sheet is composed only while the flag is true, so clearing it on dismiss removes the
    // sheet.
    if (openBottomSheet.value) {

        // Skipping the partial state makes the sheet open fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { openBottomSheet.value = false }
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = AppTheme.shapes.sheet.radius,
                topEnd = AppTheme.shapes.sheet.radius
            ),
            scrimColor = AppTheme.colors.scrim,
            containerColor = ThemeColors.surface(),
        ) {
            // Pads the bottom by the system bars inset so the sheet content clears the navigation
            // bar.
            Box(
                modifier = Modifier.padding(
                    bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // Receives the same flag and scope that control this sheet.
                SheetContent(
                    belvoTixViewModel = viewModel,
                    competitionId = competitionId,
                    openBottomSheet = openBottomSheet,
                    scope = scope
                )
            }
        }
    }
}

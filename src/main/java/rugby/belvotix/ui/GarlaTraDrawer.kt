/*
 * Shows a module's paged players as a two-column card grid, or an error view or an empty message
 * instead, plus an optional modal filter sheet. The error state is read per module id from the
 * view model's moduleStates. The empty branch needs zero items and the end of pagination, and the
 * view model's query and filters pick its message. The sheet is shown while openBottomSheet is
 * true and hidden once it is set back to false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package rugby.belvotix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.weldaria.maker.common.R
import garlatra.components.BottomSheetFilters
import garlatra.components.PlayerCardVariant
import app.domain.grid.EmptyStateContent
import app.domain.grid.Module
import app.domain.grid.ModuleEmptyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.rugby.position.Player2
import ui.error.EmptyView as EmptyResultsMessage
import ui.error.ErrorView
import app.theme.AppTheme

@Composable
fun GarlaTraDrawer(
  players: Flow<PagingData<Player2>>,
  viewModel: GarlaTraViewModel,
  belvoTixVariant: PlayerCardVariant,
  emptyStateContent: ModuleEmptyState? = null,
  onEmptyStateClick: () -> Unit,
  module: Module,
  openBottomSheet: MutableState<Boolean>,
  scope: CoroutineScope,
  competitionId: String,
  onPlayerClick: (Player2) -> Unit,
) {
  // Collecting ties the paging items to composition, so itemCount and loadState trigger
  // recomposition as pages arrive.
  val playerItems = players.collectAsLazyPagingItems()
  val moduleStates = viewModel.moduleStates
  // An error wins over both the empty and the grid view; a module with no map entry counts as no
  // error.
  if (moduleStates[module.moduleId]?.hasError == true) {
    // Retry first replaces the module's entry with ModuleState(false), then asks the paging items
    // to reload.
    ErrorView(
      moduleStates[module.moduleId]?.error!!,
      onRetry = {
        viewModel.moduleStates[module.moduleId] = GarlaTraViewModel.ModuleState(false)
        playerItems.refresh()
      },
    )
  } else if (playerItems.itemCount == 0 && playerItems.loadState.append.endOfPaginationReached) {
    // Example: zero items with an empty query and all three filters empty shows the module's own
    // empty state if one was given; any non-empty query or filter shows the generic no-results
    // text.
    if (viewModel.searchQuery.value.isEmpty() &&
      viewModel.filters.tertiaryFilter.isEmpty() &&
      viewModel.filters.secondaryFilter.isEmpty() &&
      viewModel.filters.primaryFilter.isEmpty()
    ) {
      // Without a search or filters, the module's own empty state is shown when it has one
      emptyStateContent?.let {
        EmptyStateContent(it, onEmptyStateClick = onEmptyStateClick)
      } ?: EmptyResultsMessage(stringResource(R.string.no_results_available))
    } else {
      EmptyResultsMessage(stringResource(R.string.no_results_available))
    }
  } else {
    // The column is fixed at the screen height in dp, so the lazy grid inside it gets a bounded
    // height.
    Column(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
      LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
      ) {
        // Reading an index lets the pager know which items are in use, which drives loading of
        // more pages; null placeholders render nothing.
        items(count = playerItems.itemCount) { index ->
          playerItems[index]?.let { player ->
            PlayerCard(
              player = player,
              variant = belvoTixVariant,
              onClick = onPlayerClick,
            )
          }
        }
      }
    }
  }
  // The sheet sits outside the branches above, so it can open over the grid, the error view or the
  // empty view.
  if (openBottomSheet.value) {
    // The sheet opens fully and skips any half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both top corners reuse the extraLarge shape's topStart corner, and the bottom corners stay
    // square so the sheet sits flush with the screen bottom.
    val bottomSheetTopShape =
      RoundedCornerShape(
        topStart =
          AppTheme.getShapes()
            .extraLarge
            .topStart,
        topEnd =
          AppTheme.getShapes()
            .extraLarge
            .topStart,
        bottomStart = 0.dp,
        bottomEnd = 0.dp,
      )
    val bottomSheetOnSurfaceColor =
      ThemeColors.drawerContainerOnSurface()
    val bottomSheetSurfaceColor =
      ThemeColors.drawerContainerSurface()
    ModalBottomSheet(
      onDismissRequest = {
        scope.launch {
          // Dismissing only clears the shared flag; on the next composition the sheet leaves
          // composition.
          openBottomSheet.value = false
        }
      },
      sheetState = sheetState,
      shape = bottomSheetTopShape,
      containerColor = bottomSheetSurfaceColor,
      scrimColor = bottomSheetOnSurfaceColor,
    ) {
      // The bottom padding equals the system bar inset, keeping the filters above the navigation
      // bar.
      Box(
        modifier =
          androidx.compose.ui.Modifier.padding(
            bottom =
              androidx.compose.foundation.layout.WindowInsets.systemBars
                .asPaddingValues()
                .calculateBottomPadding(),
          ),
        contentAlignment = Alignment.TopStart,
      ) {
        BottomSheetFilters(
          viewModel = viewModel,
          competitionId = competitionId,
          openBottomSheet = openBottomSheet,
          scope = scope,
        )
      }
    }
  }
}

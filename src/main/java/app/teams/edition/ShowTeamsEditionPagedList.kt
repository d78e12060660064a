/*
 * Renders a paged list of team editions in Compose. While the view model's loading flag is true, a
 * progress bar as tall as the screen is drawn. The paging flow is collected into LazyPagingItems.
 * When it holds no items and appending has ended, the flag is cleared and an empty message is
 * shown. Otherwise each loaded row is drawn by ShowTeamsEditionItemContent.
 */
package app.teams.edition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.football.squad.TeamEdition
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow
import ui.error.EmptyView

@Composable
fun ShowTeamsEditionPagedList(
    viewModel: ClubsViewModel,
    state: Flow<PagingData<TeamEdition>>,
    onTeamClick: (clubId: String?) -> Unit
) {


    // The !! throws if the flag holds null. This block is not exclusive, so the progress bar and
    // the list can be drawn in the same pass.
    if(viewModel.isLoading.value!!) {
        Column(
            Modifier.height((LocalConfiguration.current.screenHeightDp).dp)
        ) {
            ProgressBarModule()
        }
    }


    val pagedTeaseItems: LazyPagingItems<TeamEdition> = state.collectAsLazyPagingItems()

    // A query with no matches ends with zero items and endOfPaginationReached on append, so this
    // branch runs. Zero items while loading is still under way falls through to an empty list.
    if (pagedTeaseItems.itemCount == 0 && pagedTeaseItems.loadState.append.endOfPaginationReached) {

        // The flag is written during composition, and the guard limits the write to when it is
        // still true.
        if (viewModel.isLoading.value!!) {
            viewModel.isLoading.value = false
        }

        EmptyView(
            text = stringResource(R.string.no_results_available)
        )
    } else {
        Column (
            Modifier.height((LocalConfiguration.current.screenHeightDp).dp)
        ) {
            LazyColumn(
                modifier = Modifier,
                contentPadding = PaddingValues(vertical = AppTheme.dimens.spacing),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing)
            ) {
                items(
                    count = pagedTeaseItems.itemCount,
                    itemContent = { index ->
                        ShowTeamsEditionItemContent(
                            items = pagedTeaseItems,
                            onTeamClick = onTeamClick,
                            viewModel = viewModel
                        )(this, index)
                    }
                )
            }
        }
    }
}

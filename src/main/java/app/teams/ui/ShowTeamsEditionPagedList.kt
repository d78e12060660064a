/*
 * Renders a paged list of rugby team editions, showing a progress bar while the view model's
 * showHeader flag is true. The flag is cleared either when the first row is composed or when
 * paging ends with no items. The flow is collected into LazyPagingItems; an empty final result
 * shows EmptyView, otherwise each loaded edition becomes a ClubItem whose click passes the team id
 * to onTeamClick.
 */
package app.teams.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.rugby.model.RugbyTeamEdition
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import ui.error.EmptyView
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow

@Composable
fun ShowTeamsEditionPagedList(
    viewModel: RugbyClubsViewModel,
    state: Flow<PagingData<RugbyTeamEdition>>,
    onTeamClick: (String) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Both columns are fixed to the full screen height in dp, so the progress bar and the list
    // each fill the screen vertically.
    val screenHeight = configuration.screenHeightDp.dp

    val rememberShowHeader = viewModel.showHeader

    // This progress column is drawn in addition to the list branch below, not in place of it.
    if (rememberShowHeader.value) {
        Column(
            modifier = Modifier.height(screenHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgressBarModule()
        }
    }

    val list = state.collectAsLazyPagingItems()

    // Both conditions must hold: while the first page is still loading, itemCount is 0 but
    // pagination has not ended, so the else branch renders an empty LazyColumn instead of
    // EmptyView.
    if (list.itemCount == 0 && list.loadState.append.endOfPaginationReached) {
        if (rememberShowHeader.value) {
            // The guard avoids writing state that is already false; clearing it hides the progress
            // bar on the next recomposition.
            rememberShowHeader.value = false
        }
        EmptyView(stringResource(R.string.no_results_available))
    } else {
        Column(
            modifier = Modifier.height(screenHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = AppTheme.dimens.spacing),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing)
            ) {
                // Clearing the flag inside the item lambda keeps the progress bar visible until at
                // least one row is actually composed.
                items(list.itemCount) { index ->
                    if (rememberShowHeader.value) {
                        rememberShowHeader.value = false
                    }
                    // Reading by index lets paging load more pages near the end; null placeholders
                    // render nothing.
                    val item = list[index]
                    item?.let {
                        ClubItem(
                            teamEdition = it,
                            onTeamClick = { id -> onTeamClick(id) }
                        )
                    }
                }
            }
        }
    }
}

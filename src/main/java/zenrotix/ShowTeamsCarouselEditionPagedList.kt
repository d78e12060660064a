/*
 * Renders a horizontally scrolling row of compact club cards from a paged flow of team editions,
 * and tells the caller when there is nothing to show. Each card's click passes the team id
 * straight up to onTeamClick.
 */
package zenrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.football.squad.TeamEdition
import app.teams.edition.ClubItem
import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow

@Composable
fun ShowTeamsCarouselEditionPagedList(
    state: Flow<PagingData<TeamEdition>>,
    onShowContentChange: (Boolean) -> Unit,
    onTeamClick: (teamId: String) -> Unit,
) {
    val teamsEditions = state.collectAsLazyPagingItems()
    // Counts as empty only when no items are loaded and appending has reached the end of
    // pagination, so zero items while still loading keeps the row.
    val isEmpty = teamsEditions.itemCount == 0 && teamsEditions.loadState.append.endOfPaginationReached
    if (isEmpty) onShowContentChange(false)
    else {
        LazyRow(
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
        ) {
            // Slots that are not loaded yet come back null and render nothing.
            items(teamsEditions.itemCount) { itemIndex ->
                teamsEditions[itemIndex]?.let { teamEdition ->
                    ClubItem(
                        teamEdition = teamEdition,
                        isCompact = true,
                        onTeamClick = { teamId ->
                            onTeamClick(teamId)
                        }
                    )
                }
            }
        }
    }
}

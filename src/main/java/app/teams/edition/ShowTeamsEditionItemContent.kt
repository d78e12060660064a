/*
 * Renders one paged team row. It clears the view model's loading flag, then shows a ClubItem for
 * the item at the given index and skips null entries that are not loaded yet.
 */
package app.teams.edition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.football.squad.TeamEdition

class ShowTeamsEditionItemContent(
    private val viewModel: ClubsViewModel,
    private val items: LazyPagingItems<TeamEdition>,
    private val onTeamClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        if (viewModel.isLoading.value) viewModel.isLoading.value = false
        items[index]?.let {
            ClubItem(teamEdition = it, onTeamClick = { teamId -> onTeamClick(teamId) })
        }
    }
}

/*
 * Sets the view model's paged state to UiErrorPagedState(false), then refreshes the paging items;
 * as a () -> Unit it serves as a callback.
 */
package app.teams.ui

import androidx.paging.compose.LazyPagingItems
import app.rugby.model.RugbyTeamEdition

class RefreshClubsAction(
    val viewModel: RugbyClubsViewModel,
    val pagingItems: LazyPagingItems<RugbyTeamEdition>,
) : () -> Unit {
    override fun invoke() {
        viewModel.pagedState.value = RugbyClubsViewModel.UiErrorPagedState(false)
        pagingItems.refresh()
    }
}

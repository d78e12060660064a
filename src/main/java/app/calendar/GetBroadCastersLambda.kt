/*
 * Fetches the broadcasters for the games a paging list has loaded so far, then writes the result
 * into the view model's broadcastersState, replacing any earlier data.
 */
package app.calendar

import androidx.paging.compose.LazyPagingItems
import games.GamesItem

class GetBroadCastersLambda(private val items: LazyPagingItems<GamesItem>, private val viewModel: CalendarViewModel) {

    /**
     * Sends the ids of the loaded snapshot items only, not placeholders.
     */
    suspend operator fun invoke() {
        val gameSlots: List<String> = items.itemSnapshotList.items.map { it.id }
        val broadcastersWithGames = viewModel.getBroadcastersListUseCase(gameSlots)
        viewModel.broadcastersState.value = viewModel.broadcastersState.value.copy(data = broadcastersWithGames)
    }
}

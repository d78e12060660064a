package app.calendar

import androidx.paging.compose.LazyPagingItems
import games.GameSlot
import games.GamesItem

class GetBroadCastersLambda(private val items: LazyPagingItems<GamesItem>, private val viewModel: CalendarViewModel) {

    /**
     * Sends only the loaded snapshot items, not placeholders; a null gameSlot stays null in the
     * list.
     */
    suspend operator fun invoke() {
        val gameSlots: List<GameSlot?> = items.itemSnapshotList.items.map { it.gameSlot }
        val broadcastersWithGames = viewModel.getBroadcastersListUseCase(gameSlots)
        viewModel.broadcastersState.value = viewModel.broadcastersState.value.copy(data = broadcastersWithGames)
    }
}

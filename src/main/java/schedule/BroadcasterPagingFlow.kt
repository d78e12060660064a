package schedule

import androidx.paging.PagingData
import games.GamesItem
import kotlinx.coroutines.flow.Flow

/** The calendar's pages of games, as the pager publishes them. */
class BroadcasterPagingFlow(flow: Flow<PagingData<GamesItem>>) : Flow<PagingData<GamesItem>> by flow

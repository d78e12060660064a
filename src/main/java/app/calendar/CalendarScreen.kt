/*
 * Builds the broadcaster paging flow for one calendar module and hands the loaded items to
 * CalendarDrawer. On first composition a LaunchedEffect builds a Pager over paging sources from
 * the view model's calendarUseCase. It wraps that flow, caches it in viewModelScope and stores it
 * in mutableBroadcasters. The screen observes broadcasters and draws nothing until that value is
 * set. Paging errors come back through a BroadcasterCallback that writes this module's error state
 * into pageStates, which CalendarDrawer reads to choose its error view.
 */
package app.calendar

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.content.model.LinkTarget
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.matches.MatchListMode
import games.GameSlot
import games.GamesItem
import schedule.BroadcasterCallback
import schedule.BroadcasterPagingFlow

@Composable
fun CalendarScreen(
    module: Module,
    metaDataCollection: List<MetadataCollection>,
    viewModel: CalendarViewModel = hiltViewModel(),
    onGameClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit,
    scrollState: ScrollState
) {
    val broadcasterPagingFlow by viewModel.broadcasters.collectAsState()
    // Stays null until the effect below publishes a flow, so the first composition renders
    // nothing.
    val broadcasters = broadcasterPagingFlow?.collectAsLazyPagingItems()
    // Keyed on Unit, so the pager is built once per entry into composition; later changes to
    // module or metaDataCollection do not rebuild it.
    LaunchedEffect(Unit) {
        val callback = BroadcasterCallback { errorType ->
            viewModel.pageStates[module.moduleId] =
                CalendarViewModel.UiErrorPagedState(error = true, errorType = errorType)
        }
        // Team the calendar is filtered by, empty when the module names none
        val teamId = metaDataCollection.find {
            it.source == "client" && it.target == "football" && it.targetEntity == "team"
        }?.targetEntityId ?: ""
        val requestFactory = viewModel.calendarUseCase
        // With pages of 30 and a prefetch distance of 15, the next page is requested once
        // scrolling comes within 15 items of the end of what is loaded.
        val flow = Pager(PagingConfig(pageSize = 30, prefetchDistance = 15)) {
            requestFactory.createPagingSource(teamId, callback)
        }.flow
        // Caching in viewModelScope keeps loaded pages alive across recompositions for as long as
        // the view model lives.
        viewModel.mutableBroadcasters.value =
            BroadcasterPagingFlow(flow).cachedIn(viewModel.viewModelScope)
    }
    val calendarVariant = remember {
        // Matches the module's distribution against MatchListMode keys and falls back to LIST when
        // none match; remember computes this only once.
        mutableStateOf(MatchListMode.values().find { it.key == module.moduleConfig.distribution } ?: MatchListMode.LIST)
    }
    if (broadcasters != null) {
        CalendarDrawer(
            calendarVariant = calendarVariant.value,
            viewModel = viewModel,
            scrollState = scrollState,
            emptyState = module.moduleState?.empty,
            module = module,
            paging = broadcasters,
            onEmptyStateClick = onEmptyStateClick,
            onGameClick = onGameClick,
            onStadiumClick = onStadiumClick,
            onTicketButtonClicks = onTicketButtonClicks,
            onBroadcasterClick = onBroadcasterClick
        )
    }
}

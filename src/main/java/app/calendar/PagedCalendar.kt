/*
 * Renders a paged match calendar in Compose. ShowPagedList shows a loading bar while the view
 * model's isLoading flag is set. It then shows either an empty state or a screen-high LazyColumn
 * of games. Before building the list it works out a month header for each list index and finds the
 * first game dated today or later, then scrolls to it. Once paging reports the end of the list, it
 * asks the view model to load broadcasters for announced games; the result is copied onto the
 * loaded items on a later recomposition. ShowGame picks each row's layout from the MatchListMode,
 * and MonthName draws a header text.
 */
package app.calendar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.async.Async as Result
import matchcolors.MatchColorsLocal
import com.weldaria.maker.common.R
import app.ui.components.ProgressBarModule
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import ui.error.EmptyView
import football.ui.games.GamesItemDrawer
import app.domain.grid.EmptyStateContent
import app.domain.grid.ModuleEmptyState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.matches.MatchListMode
import games.GameSlot
import games.GamesItem
import data.format.hasMatchStatus
import app.theme.AppTheme

/**
 * Draws a month header with theme spacing; the `!!` means the current MatchColorsLocal must supply
 * a monthName color, otherwise a NullPointerException is thrown.
 */
@Composable
fun MonthName(value: String) {
    Text(
        text = value,
        modifier = Modifier.padding(
            top = AppTheme.spacing.small,
            bottom = AppTheme.spacing.extraSmall
        ),
        color = MatchColorsLocal.current.monthName!!,
        style = AppTheme.typography.subtitle,
    )
}

/**
 * LIST always uses GameTypeList and CARDS always uses GamesItemDrawer. MIX decides per item, and
 * any other mode draws nothing for the item.
 */
@Composable
fun ShowGame(
    calendarVariant: MatchListMode,
    gamesItem: GamesItem,
    monthName: String,
    config: AppConfig,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>? = null,
    onBroadcasterClick: (String) -> Unit
) {
    val modifier = Modifier.fillMaxWidth()
    when (calendarVariant) {
        MatchListMode.LIST -> {
            GameTypeList(
                gamesItem = gamesItem,
                header = monthName,
                config = config,
                buttonClickActions = onTicketButtonClicks,
                onGameClick = { onGameClick(it) },
                onBroadcasterClick = onBroadcasterClick,
            )
        }

        MatchListMode.CARDS -> {
            GamesItemDrawer(
                gamesItem = gamesItem,
                modifier = modifier,
                monthName = monthName,
                config = config,
                buttons = onTicketButtonClicks,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
                onBroadcasterClick = onBroadcasterClick,
            )
        }

        MatchListMode.MIX -> {
            // In MIX, items with a match status get the drawer without ticket buttons, while the
            // rest fall back to the list row, which still receives the ticket callbacks.
            if (gamesItem.hasMatchStatus()) {
                GamesItemDrawer(
                    gamesItem = gamesItem,
                    modifier = modifier,
                    monthName = monthName,
                    config = config,
                    onGameClick = onGameClick,
                    onStadiumClick = onStadiumClick,
                    onBroadcasterClick = onBroadcasterClick,
                )
            } else {
                GameTypeList(
                    gamesItem = gamesItem,
                    header = monthName,
                    config = config,
                    buttonClickActions = onTicketButtonClicks,
                    onGameClick = { onGameClick(it) },
                    onBroadcasterClick = onBroadcasterClick,
                )
            }
        }

        else -> {}
    }
}

@Composable
fun ShowPagedList(
    calendarViewModel: CalendarViewModel,
    scrollState: ScrollState,
    calendarVariant: MatchListMode,
    items: LazyPagingItems<GamesItem>,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    onTicketButtonClicks: List<((GameSlot, LinkTarget) -> Unit)>,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onBroadcasterClick: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition; the LaunchedEffect below drives it
    // to today's game.
    val listState = rememberLazyListState()

    // The progress bar is drawn in addition to the branch below, not instead of it, and takes a
    // full screen height while isLoading stays true.
    if (calendarViewModel.isLoading.value) {
        Column(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
            ProgressBarModule()
        }
    }
    when {
        // Both checks are needed: during the first load itemCount is also 0, but the end of
        // pagination is not yet reached, so the else branch runs with an empty list.
        items.itemCount == 0 && items.loadState.append.endOfPaginationReached -> {
            if (calendarViewModel.isLoading.value) {
                // Writing the flag during composition hides the progress bar on the next
                // recomposition; the guard skips the write when it is already false.
                calendarViewModel.isLoading.value = false
            }
            if (emptyState != null) {
                EmptyStateContent(
                    emptyState = emptyState,
                    onEmptyStateClick = onEmptyStateClick,
                )
            } else {
                EmptyView(stringResource(R.string.no_results_available))
            }
        }

        else -> {
            // List index -> month name, set for the first item and wherever the month changes
            val months = mutableMapOf<Int, String>()
            try {
                // dateMatch must be in yyyy-MM-dd form. Month names follow the device locale, and
                // the first letter is uppercased, so a lowercase locale name such as "mars"
                // becomes "Mars".
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val sdfMonth = SimpleDateFormat("MMMM", Locale.getDefault())
                if (items.itemCount > 0) {
                    // Indexing LazyPagingItems tells Paging the item was accessed and can trigger
                    // loads. The `!!` throws on a placeholder, and the catch below handles that.
                    sdf.parse(items[0]!!.dateMatch)?.let {
                        months[0] = sdfMonth.format(it).replaceFirstChar { c -> c.uppercase() }
                    }
                }
                // Starts at 1 so each item is compared with the one before it. Month and year
                // are compared; the first item gets its month name above.
                for (i in 1 until items.itemCount) {
                    val matchDate = GregorianCalendar()
                    // For example, an item in March followed by one in April stores "April" at the
                    // later index. The same month in two consecutive years also gets a new header,
                    // because the year differs.
                    matchDate.time = sdf.parse(items[i - 1]!!.dateMatch) as Date
                    val matchDate2 = GregorianCalendar()
                    matchDate2.time = sdf.parse(items[i]!!.dateMatch) as Date
                    val sameMonth = matchDate2.get(Calendar.MONTH) == matchDate.get(Calendar.MONTH) &&
                        matchDate2.get(Calendar.YEAR) == matchDate.get(Calendar.YEAR)
                    if (!sameMonth) {
                        sdf.parse(items[i]!!.dateMatch)?.let {
                            months[i] = sdfMonth.format(it).replaceFirstChar { c -> c.uppercase() }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Any parse failure or null item ends the loop early: headers already stored are
                // kept, and later indices get none.
                AppLogger.d(t)
            }

            // Locale.ROOT keeps the digits ASCII, so the fixed substrings line up with the
            // yyyy-MM-dd layout and todayDate equals currentDate.
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val currentDate = sdf2.format(Date())
            val year = currentDate.substring(0, 4)
            val month = currentDate.substring(5, 7)
            val day = currentDate.substring(8, 10)
            val todayDate = "$year-$month-$day"

            // First game from today on; past the end if all games are over, top on failure
            var index = try {
                // Plain string comparison works because zero-padded yyyy-MM-dd strings sort in
                // date order. For example, if items 0–4 are past and item 5 is today, index is 5.
                // A null placeholder makes `!!` throw, which falls back to 0.
                items.itemSnapshotList.indexOfFirst { it!!.dateMatch.compareTo(todayDate) >= 0 }.let {
                    var newIndex = it
                    if (newIndex == -1) {
                        newIndex = items.itemCount
                    }
                    newIndex
                }
            } catch (t: Throwable) {
                0
            }

            // Keyed on index, so it runs again when the computed index changes. An index of 0 or
            // less means nothing is scrolled. Otherwise the list jumps to that item with a -1000
            // offset, and the outer scrollState is moved to its maximum.
            LaunchedEffect(index) {
                if (index <= 0)
                    return@LaunchedEffect
                listState.scrollToItem(index, -1000)
                index = 0
                scrollState.scrollTo(scrollState.maxValue)
            }

            // The fixed screen height gives the LazyColumn bounded height, which it needs if it
            // sits inside a vertically scrolling parent.
            Column(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                    contentPadding = PaddingValues(vertical = AppTheme.spacing.medium),
                ) {
                    items(
                        count = items.itemCount,
                    ) { index ->
                        val item = items[index]
                        // Null entries are placeholders and produce no row. Indices without a
                        // stored month get orEmpty() as their header.
                        if (item != null) {
                            ShowGame(
                                calendarVariant,
                                gamesItem = item,
                                monthName = months[index].orEmpty(),
                                config = calendarViewModel.session.config,
                                onGameClick = onGameClick,
                                onStadiumClick = onStadiumClick,
                                onTicketButtonClicks = onTicketButtonClicks,
                                onBroadcasterClick = onBroadcasterClick
                            )
                        }
                    }
                    // Reading broadcastersState during list building subscribes to it. When a
                    // Success arrives, each loaded item gets the broadcasters whose gameId matches
                    // its id, or null when there is no match; other states leave items unchanged.
                    val broadcasters = calendarViewModel.broadcastersState.value.data
                    if (broadcasters is Result.Success) {
                        val list = broadcasters.value
                        items.itemSnapshotList.items.forEach { matchItem ->
                            matchItem.broadcasters = list?.find { it.gameId == matchItem.id }?.broadcasters
                        }
                    }
                }
            }

            // Runs only once appending is idle and the end has been reached. Keying on itemCount
            // starts a new load when the count changes. Only items with announced == true are
            // sent, and launching in viewModelScope lets the load finish even if this effect
            // leaves composition.
            if (items.loadState.append is LoadState.NotLoading && items.loadState.append.endOfPaginationReached) {
                LaunchedEffect(items.itemCount) {
                    calendarViewModel.viewModelScope.launch {
                        calendarViewModel.loadBroadcasters(
                            items.itemSnapshotList.items.filter { it.announced == true }
                        )
                    }
                }
            }
        }
    }
}

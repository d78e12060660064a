/*
 * Renders a competition's fixtures tab: a row of season and club pickers, an optional matchday
 * picker, and a lazily built list of matches grouped by date and round. Filter choices live in
 * locally remembered state and are pushed to the view model through applyFilters. The matches,
 * clubs, gameweeks, loading and empty flags are then read back from the view model's state. Each
 * picker opens a ListModalBottomSheet or ClubModalBottomSheet driven by a saveable visibility
 * flag, and every pick calls viewModel.reset() before re-filtering. Once matches are shown, the
 * list scrolls itself once to the first date after today.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.competition.clubsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.ColorContrast
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.football.squad.Club
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import app.theme.AppTheme as Theme
import app.theme.LocalSpacings
import app.ui.bottomsheets.ListModalBottomSheet
import app.ui.components.ProgressBar
import app.ui.components.SelectableLabel
import com.weldaria.maker.common.R
import data.format.alternateName
import peltarel.PeltaRelContent
import fixtures.MatchweekFixture as SeasonMatchweek
import games.GameSlot
import games.GamesItem
import app.util.ListUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.error.EmptyView
import kotlinx.coroutines.launch

/**
 * Seasons come from editionsByCompetition, and match and broadcaster taps go straight to the two
 * callbacks. gridConfig feeds the empty-view colour and the header items.
 */
@Composable
fun PeltaRelTabMatchesDrawer(
    viewModel: BaseViewModelModule = hiltViewModel(),
    editionsByCompetition: PeltaRelContent,
    gridConfig: GridConfig,
    onMatchClick: (GamesItem) -> Unit,
    actionSlots: List<(GameSlot, LinkTarget) -> Unit>? = null,
    onBroadcasterClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // Used both to launch the picker-opening coroutines from click handlers and to run the scroll
    // inside the LaunchedEffect below.
    val coroutineScope = rememberCoroutineScope()

    // List state for scrolling to the first future match
    val listState = rememberLazyListState()

    val matchweeks = editionsByCompetition.editions

    val isSeasonSelected = remember {
        // Starts on the edition flagged selected, else the first one, and first() throws
        // NoSuchElementException when there are no editions. As a keyless remember, this pick is
        // made once and is not redone if the editions change.
        mutableStateOf<SeasonMatchweek>(matchweeks.firstOrNull { it.selected } ?: matchweeks.first())
    }

    // Runs once on entering composition. Unless the season is in all-matchweeks mode, it passes
    // the all-matchweeks label to selectMatchweek. It passes the all-clubs label to selectClub,
    // both with empty callbacks, and then loads the season with no gameweek or club filter.
    LaunchedEffect(Unit) {
        if (!viewModel.isAllMatchweeks(isSeasonSelected.value)) viewModel.selectMatchweek(isSeasonSelected.value,
            context.getString(R.string.ch_fixture_all_matchweeks)) {}
        viewModel.selectClub(isSeasonSelected.value,
            context.getString(R.string.ch_fixture_all_clubs)) {}
        viewModel.applyFilters(isSeasonSelected.value, viewModel.seasonIdOf(isSeasonSelected.value))
    }
    // AllClubsId is the sentinel for no club filter. The initial value is read from
    // viewModel.clubs at first composition, which can be before the LaunchedEffect above has run.
    val isClubSelected = remember { mutableStateOf(viewModel.clubs.value?.firstOrNull()?.id ?: "AllClubsId") }
    // A null gameweek means no gameweek filter, the same as the AllGameWeeksId sentinel used
    // below.
    val isGwSelected = remember {
        mutableStateOf<Gameweek?>(viewModel.gameweeks.value?.firstOrNull())
    }
    // UI state for modals
    val localSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable flags, so an open sheet reopens after a configuration change. All three sheets
    // share localSheetState, which skips the half-expanded state.
    var seasonFilterSheetVisible = rememberSaveable { mutableStateOf(false) }
    var clubFilterSheetVisible = rememberSaveable { mutableStateOf(false) }
    var matchweekFilterSheetVisible = rememberSaveable { mutableStateOf(false) }

    if (seasonFilterSheetVisible.value) {
        val title = stringResource(R.string.ch_season)
        val itemList = matchweeks.map { it.season.name }
        val selected = isSeasonSelected.value.gameweek.name
        ListModalBottomSheet(title, itemList, selected, localSheetState, { isVisible ->
            if (!isVisible) viewModel.onDismiss()
            seasonFilterSheetVisible.value = isVisible
        }) { index ->
            seasonFilterSheetVisible.value = false
            // Changing season drops both other filters. Clubs shrink to a single all-clubs entry,
            // the matchday title returns to all matchweeks, and the local club and gameweek
            // selections go back to their sentinels before the new season is loaded unfiltered.
            viewModel.reset()
            isSeasonSelected.value = matchweeks[index]
            viewModel.clubs.value = ListUtils.listOf(Club.TeamFactory.createAllClubs(context.getString(R.string.ch_fixture_all_clubs)))
            viewModel.setMatchweekTitle(context.getString(R.string.ch_fixture_all_matchweeks))
            isClubSelected.value = "AllClubsId"
            isGwSelected.value = null
            viewModel.applyFilters(isSeasonSelected.value, viewModel.seasonIdOf(isSeasonSelected.value))
        }
    }
    // The sheet receives the club-id state holder itself rather than a copy of its current value.
    if (clubFilterSheetVisible.value) ClubModalBottomSheet(
        viewModel.clubs.value.orEmpty(),
        localSheetState,
        {
            if (!it) viewModel.onDismiss()
            clubFilterSheetVisible.value = it
        },
        isClubSelected
    ) {
        viewModel.reset()
        isClubSelected.value = it
        // Empty and sentinel ids become null, so applyFilters gets no filter for them. For
        // example, gameweek AllGameWeeksId with club 42 sends null and 42.
        val gameweekId = isGwSelected.value?.id?.takeIf { id -> id.isNotEmpty() && id != "AllGameWeeksId" }
        val filterClubId = isClubSelected.value.takeIf { id -> id.isNotEmpty() && id != "AllClubsId" }
        viewModel.applyFilters(isSeasonSelected.value, viewModel.seasonIdOf(isSeasonSelected.value), gameweekId, filterClubId)
    }
    if (matchweekFilterSheetVisible.value) {
        val title = stringResource(R.string.ch_fixture_matchday)
        val gameweeks = viewModel.gameweeks.value
        val itemList = gameweeks?.map { it.name } ?: emptyList()
        // With no gameweek chosen, the all-matchweeks label is passed as the selected name.
        val selectedName = isGwSelected.value?.name ?: context.getString(R.string.ch_fixture_all_matchweeks)
        ListModalBottomSheet(title, itemList, selectedName, localSheetState, { isVisible ->
            if (!isVisible) viewModel.onDismiss()
            matchweekFilterSheetVisible.value = isVisible
        }) { index ->
            matchweekFilterSheetVisible.value = false
            viewModel.reset()
            // If the gameweek list is null, a synthetic Gameweek is stored instead, built from the
            // sentinel id, the label twice, 1 and an empty round. Its id is filtered out below, so
            // only the club filter applies.
            val selected = viewModel.gameweeks.value?.get(index) ?: Gameweek("AllGameWeeksId", context.getString(R.string.ch_fixture_all_matchweeks), context.getString(R.string.ch_fixture_all_matchweeks), 1, GameWeekRound("", "", "", emptyList()))
            isGwSelected.value = selected
            val gameweekId = isGwSelected.value?.id?.takeIf { id -> id.isNotEmpty() && id != "AllGameWeeksId" }
            val clubId = isClubSelected.value.takeIf { id -> id.isNotEmpty() && id != "AllClubsId" }
            viewModel.applyFilters(isSeasonSelected.value, viewModel.seasonIdOf(isSeasonSelected.value), gameweekId, clubId)
        }
    }

    Column {
        Column(
            modifier = Modifier.padding(start = Theme.spacings.size40, top = Theme.spacings.size40, end = Theme.spacings.size40, bottom = Theme.spacings.size60)
        ) {
            // The season and club labels each take weight 1f, so they split the row's width
            // equally after the size20 gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacings.size20),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SelectableLabel(
                    text = isSeasonSelected.value.gameweek.name,
                    onClick = { coroutineScope.launch { showDrawerCoroutine(viewModel, seasonFilterSheetVisible) } },
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    enable = viewModel.isSeasonEnabled.value,
                )

                val isClubSelectedId = isClubSelected.value
                val selectedClub = viewModel.clubs.value?.firstOrNull { it.id == isClubSelectedId }
                // Falls back to the all-clubs label when no club has the selected id, which covers
                // a club list not yet loaded.
                val clubName = selectedClub?.let { it.alternateName() } ?: stringResource(R.string.ch_fixture_all_clubs)

                SelectableLabel(
                    text = clubName,
                    onClick = { coroutineScope.launch { clubFilterCoroutine(viewModel, context, isSeasonSelected, clubFilterSheetVisible) } },
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    enable = viewModel.isClubEnabled.value,
                )
            }
            // The matchday picker exists only when the season is not in all-matchweeks mode.
            if (!viewModel.isAllMatchweeks(isSeasonSelected.value)) {
                Spacer(Modifier.height(LocalSpacings.current.size20))
                // An empty id is used when no gameweek is chosen. Unless a loaded gameweek has an
                // empty id, the label then falls back to all matchweeks.
                val gwSelectedId = isGwSelected.value?.id ?: ""
                val gwName = viewModel.gameweeks.value?.firstOrNull { it.id == gwSelectedId }?.name ?: stringResource(
                    R.string.ch_fixture_all_matchweeks)
                SelectableLabel(
                    text = gwName,
                    onClick = { coroutineScope.launch { matchweekFilterCoroutine(viewModel, context, isSeasonSelected, matchweekFilterSheetVisible) } },
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    enable = viewModel.isMatchweekEnabled.value,
                )
            }
        }

        Column {
            // Loading takes precedence over the empty flag. The list is built only when neither
            // flag is set and the matches are non-empty.
            if (viewModel.isLoading.value) ProgressBar.ProgressBarModule()
            else if (viewModel.isEmpty.value) {
                EmptyView(
                    text = stringResource(R.string.ch_fixture_and_results_empty),
                    color = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG"),
                )
            } else {
                // Filtered matches flow (empty state handled by viewModel.isEmpty)
                viewModel.matches.value?.let { filteredMatches ->
                    if (filteredMatches.isNotEmpty()) {
                        val groupedMatches = viewModel.groupMatches(filteredMatches)

                        // Remembered inside this branch, so it is recreated whenever the branch
                        // leaves composition, for example while loading. Within one stay of the
                        // branch it limits the auto-scroll to a single run.
                        val showScrollToToday = remember { mutableStateOf(true) }
                        // Restarts whenever the grouping changes, but the flag above stops a
                        // second scroll while the branch stays composed.
                        LaunchedEffect(groupedMatches) {
                            coroutineScope.launch {
                                if (showScrollToToday.value) {
                                    // List index of the first date group that lies in the future
                                    val indexToScroll = try {
                                        val now = Date()
                                        var index = 0
                                        // groupBy keeps dates in order of their first appearance
                                        // in groupedMatches.
                                        for ((date, groups) in groupedMatches.groupBy { it.date }) {
                                            val groupDate = try {
                                                // Dates parse to local midnight, so today's group is
                                                // not after now and counts as past. With matches
                                                // today and tomorrow, the scroll goes to the first
                                                // item counted for tomorrow. Unparseable dates
                                                // become null and also count as past.
                                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                                            } catch (e: Throwable) {
                                                null
                                            }
                                            if (groupDate != null && groupDate.after(now)) break
                                            index += 2
                                            // Each past date adds two items plus, for each of its
                                            // groups, that group's games and one more, minus one.
                                            // A date with one group of 3 matches adds 2 + 4 - 1 =
                                            // 5: its date header, round header and three matches.
                                            index += groups.sumOf { it.games.size + 1 } - 1
                                        }
                                        index
                                    } catch (e: Throwable) {
                                        // Any failure during the count falls back to the top of
                                        // the list.
                                        0
                                    }
                                    if (indexToScroll != -1) {
                                        // The flag is cleared only after the animated scroll
                                        // returns, so a cancelled scroll leaves it set for the
                                        // next run.
                                        listState.animateScrollToItem(indexToScroll)
                                        showScrollToToday.value = false
                                    }
                                }
                            }
                        }

                        LazyColumn(
                            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
                            state = listState
                        ) {
                            groupedMatches.forEachIndexed { row, item ->
                                // Date header for the entire group (date + content)
                                if (item.date.isNotEmpty()) {
                                    item {
                                        // Each date header receives the previous group's date, or
                                        // null for the first group, alongside its own group.
                                        with(DateHeaderItem(item, groupedMatches.getOrNull(row - 1)?.date, gridConfig)) { Content() }
                                    }
                                }
                                // Round header
                                if (item.roundLabel.isNotEmpty() || item.roundName.isNotEmpty()) {
                                    item {
                                        with(RoundHeaderItem(item, viewModel, gridConfig)) { Content() }
                                    }
                                }
                                // Each match is drawn by MatchesItemsContent over the whole game
                                // list, wrapped in a Round with empty strings, and invoked with
                                // the item scope and the match's position. indexOf returns the
                                // first equal match, so duplicate entries share one index.
                                items(item.games) { match ->
                                    MatchesItemsContent(item.games, viewModel, BaseViewModelModule.Round("", "", item.games), onMatchClick, emptyList(), onBroadcasterClick)(this, item.games.indexOf(match))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Renders a competition's classification tab in Compose: a stateful screen collects the view
 * model's flows, loads an edition, and lets the user pick a season, a matchweek and a round
 * through chips and modal bottom sheets. The rounds in the loaded skeleton decide which round is
 * loaded and which ClassificationMode applies. StandingsViews then picks a progress bar, an empty
 * view or ClassificationDrawer, which draws one table, one table per cup gameweek, or one section
 * per group. Picked season, round and matchweek live in local Compose state, while the view model
 * holds loaded data and chip highlight flags.
 */
package classification.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.FilterDto
import app.theme.AppTheme as Theme
import kotlinx.coroutines.launch
import app.content.resolveTextColor
import app.ui.components.ClassificationChip
import app.ui.components.ProgressBarFullScreen
import app.ui.colors.ThemeColors
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import games.CalendarCompetition
import app.navigation.ComparatorNavigation
import peltarel.PeltaRelContent
import fixtures.MatchweekFixture as Fixture
import emptystates.ClassificationEmptyView
import app.teamstats.Gameweek
import quavilor.QuaviLor
import modes.ClassificationMode
import app.async.Async as Outcome
import app.theme.classification.ClassificationColorLocal
import app.ui.bottomsheets.ListModalBottomSheet
import app.competition.Round
import classification.ClassificationInfo

/**
 * Stateless renderer that chooses a layout from the mode; a null mode, or any mode not listed,
 * draws nothing.
 */
@Composable
fun ClassificationDrawer(
    type: ClassificationMode?,
    standings: State<ClassificationInfo?>,
    calendar: State<CalendarCompetition?>,
    gridConfig: GridConfig,
    manOfTheMatchs: List<QuaviLor>?,
    appConfig: AppConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit,
    onClickBroadcaster: (String) -> Unit
) {
    when (type) {
        ClassificationMode.CLASSIFICATION -> {
            // Nothing is drawn until standings have been emitted.
            standings.value?.let {
                ClassificationSection(
                    standings = it,
                    modifier = "",
                    visibleHeader = true,
                    onClickTeamStatSingle = { ht, at, m -> onClickTeamStatSingle.invoke(ht, at, m) })
            }
        }
        ClassificationMode.CUP -> {
            // Sorting by gameweek order before groupBy fixes the order of groups, because groupBy
            // keeps keys in order of first appearance: entries with orders 2, 1, 2 give the
            // order-1 group first. A null calendar or data returns from the composable with
            // nothing drawn.
            val groupByName =
                calendar.value?.data?.sortedBy { it.gameweek.order }?.groupBy { it.gameweek } ?: return
            Column {
                groupByName.forEach {
                    // Only the group header sits on the themed background
                    Column(
                        modifier = Modifier.background(Theme.colors.backgroundColor())
                    ) {
                        // The title and divider appear only with two or more gameweeks, so a
                        // single-gameweek cup shows its table without a heading.
                        if (groupByName.size > 1) {
                            Text(
                                text = it.key.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Theme.dimens.padding),
                                color = gridConfig.resolveTextColor("TEXT_STRONG")
                                    ?: LocalContentColor.current,
                                textAlign = TextAlign.Center,
                                style = Theme.typography.bodyMedium,
                            )
                            HorizontalDivider()
                        }
                    }
                    // Each table gets only its gameweek's entries, and its string callback is
                    // passed on to onClickBroadcaster unchanged.
                    ClassificationTable(
                        it.value, "", manOfTheMatchs, appConfig
                    ) { onClickBroadcaster(it) }
                    // Adds a gap below each gameweek's table.
                    Spacer(modifier = Modifier.height(Theme.dimens.padding))
                }
            }
        }
        ClassificationMode.CLASSIFICATIONGROUPS -> {
            // Same sort-then-group step as the cup branch, but keyed on the group of each
            // standings item; null standings or items return with nothing drawn.
            val groupByName = standings.value?.items?.sortedBy { it.group.order }?.groupBy { it.group } ?: return
            groupByName.forEach {
                Column {
                    // Only named groups get a title here; unnamed groups have it skipped.
                    if (it.key.name.isNotEmpty()) {
                        Text(
                            text = it.key.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Theme.dimens.padding),
                            color = gridConfig.resolveTextColor("TEXT_STRONG") ?: LocalContentColor.current,
                            textAlign = TextAlign.Start,
                            style = Theme.typography.titleMedium,
                        )
                    }
                    // Each group gets its own ClassificationInfo holding its item count and items.
                    // The flag after the empty string is true only for an unnamed group, which is
                    // the opposite of the title test above.
                    ClassificationSection(
                        standings = ClassificationInfo(
                            it.value.size,
                            it.value
                        ), "", it.key.name.isEmpty(),
                        onClickTeamStatSingle = { ht, at, m -> onClickTeamStatSingle.invoke(ht, at, m) })
                }
            }
        }
        else -> {}
    }
}

/**
 * Stateful screen that owns all filter selections and routes every change to the view model,
 * either as a full edition reload or as a standings or round load.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelTabClassificationDrawer(
    viewModel: PeltaRelTabClassificationViewModel = hiltViewModel(),
    peltaRel: PeltaRelContent?,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String, ComparatorNavigation) -> Unit,
    onClickBroadcaster: (String) -> Unit
) {
    // Each collected state recomposes this screen when the matching view model flow emits.
    val skeleton = viewModel.skeleton.collectAsState()
    val standings = viewModel.standings.collectAsState()
    val calendar = viewModel.calendar.collectAsState()
    val matchweeks = viewModel.matchweeks.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val isError = viewModel.isError.collectAsState()

    // Keyed on Unit, so this runs once each time the screen enters composition. The edition id
    // falls back from the flagged edition to the first one, then to an empty string when there are
    // no editions.
    LaunchedEffect(Unit) {
        val edition =
            peltaRel?.editions?.find { it.selected }?.id
                ?: peltaRel?.editions?.firstOrNull()?.id
                ?: ""
        // Clearing the skeleton hides the content gated further down until the new edition's
        // skeleton arrives, so data from an earlier edition is never drawn beside the new
        // selection.
        viewModel.mutableIsError.value = null
        viewModel.mutableSkeleton.value = null
        viewModel.mutableMatchweeks.value = null
        // The load runs in the view model's scope rather than the effect's, so leaving composition
        // does not cancel it.
        viewModel.viewModelScope.launch {
            loadData(viewModel, edition)
        }
    }

    // Sheet visibility is saveable and survives recreation; the remembered selections below do
    // not, and are rebuilt from defaults.
    val doubleBottomSheet = rememberSaveable { mutableStateOf(false) }
    val matchweekBottomSheet = rememberSaveable { mutableStateOf(false) }
    val roundSelected: MutableState<Round?> = remember { mutableStateOf(null) }
    val modeSelected: MutableState<ClassificationMode?> = remember { mutableStateOf(null) }
    val matchweekSelected: MutableState<Gameweek?> = remember { mutableStateOf(null) }
    // The flagged edition is preselected, otherwise the first one
    val competitionSelected: MutableState<Fixture?> =
        remember {
            mutableStateOf(
                peltaRel?.editions?.find { it.selected }
                    ?: peltaRel?.editions?.firstOrNull()
            )
        }
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partial state makes the sheet open straight to full height.
    val scaffoldSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scaffoldMatchweeksSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (doubleBottomSheet.value) {
        // Season picker: the labels come from the same editions list that is indexed on selection,
        // so a picked index maps back to its edition.
        ListModalBottomSheet(
            stringResource(R.string.ch_season),
            peltaRel?.editions?.map { it.season.name } ?: emptyList(),
            competitionSelected.value?.season?.name ?: "",
            scaffoldSheet,
            {
                // Passing on a false visibility from the sheet notifies the view model before the
                // local flag is cleared.
                if (!it) {
                    viewModel.onFilterDismissed()
                }
                doubleBottomSheet.value = it
            },
            {
                // Picking a season clears both chip highlights, the chosen matchweek and the
                // chosen round, so that defaults are picked again from the next skeleton and
                // matchweek list.
                viewModel.seasonChipSelected.value = false
                viewModel.matchweekChipSelected.value = false
                val competition = peltaRel?.editions?.get(it)
                competitionSelected.value = competition
                matchweekSelected.value = null
                roundSelected.value = null
                viewModel.mutableIsError.value = null
                viewModel.mutableSkeleton.value = null
                viewModel.mutableMatchweeks.value = null
                // Flipping the flag closes the sheet, since it is true while the sheet is showing.
                doubleBottomSheet.value = !doubleBottomSheet.value
                val edition = competitionSelected.value?.id ?: ""
                viewModel.mutableIsError.value = null
                viewModel.mutableSkeleton.value = null
                viewModel.mutableMatchweeks.value = null
                viewModel.viewModelScope.launch {
                    loadData(viewModel, edition)
                }
            }
        )
    }

    // Matchweek picker over the loaded matchweeks; its labels and the index lookup use the same
    // list.
    if (matchweekBottomSheet.value) {
        ListModalBottomSheet(
            stringResource(R.string.ch_fixture_all_matchweeks),
            matchweeks.value?.map { it.name } ?: emptyList(),
            matchweekSelected.value?.name ?: "",
            scaffoldMatchweeksSheet,
            {
                if (!it) {
                    viewModel.onFilterDismissed()
                }
                matchweekBottomSheet.value = it
            },
            {
                viewModel.seasonChipSelected.value = false
                viewModel.matchweekChipSelected.value = false
                val matchweek = matchweeks.value?.get(it)
                matchweekSelected.value = matchweek
                matchweekBottomSheet.value = !matchweekBottomSheet.value
                // A matchweek change reloads only the standings of the current edition, filtered
                // by a single gameweek filter holding the matchweek id, or an empty value if none
                // is chosen.
                viewModel.loadStandings(
                    competitionSelected.value?.id ?: "",
                    mutableListOf(
                        FilterDto(
                            "gameweek",
                            value = matchweekSelected.value?.id ?: ""
                        )
                    )
                )
            }
        )
    }

    // While a round is chosen, every new skeleton reloads that round with the current mode, so a
    // season change with a round still set still loads a round.
    if (roundSelected.value != null) {
        LaunchedEffect(skeleton.value) {
            viewModel.loadRound(
                competitionSelected.value?.id ?: "",
                roundSelected.value!!,
                modeSelected.value
            )
        }
    }
    // Content is drawn only when the skeleton's navigation id equals the first edition's. While
    // the skeleton is null this holds only if that edition's navigation id is null too.
    if (skeleton.value?.navigation?.id == peltaRel?.editions?.get(0)?.navigation?.id) {
        ClassificationColorLocal.provide(Theme.colorsOverrides, null) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            Theme.dimens.padding,
                            Theme.dimens.spacing,
                            Theme.dimens.padding,
                            Theme.dimens.spacing
                        ),
                    horizontalArrangement = Arrangement.spacedBy(Theme.dimens.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tapping the season chip flips its highlight in the view model and opens the
                    // season sheet.
                    ClassificationChip(
                        competitionSelected.value?.season?.name ?: "",
                        onClick = {
                            viewModel.seasonChipSelected.value = !viewModel.seasonChipSelected.value
                            doubleBottomSheet.value = true
                            coroutineScope.launch { scaffoldSheet.show() }
                        },
                        modifier = Modifier.weight(1f),
                        value = viewModel.seasonChipSelected.value
                    )
                    // The matchweek chip shows only for a plain classification round that already
                    // has a matchweek.
                    if (modeSelected.value == ClassificationMode.CLASSIFICATION && matchweekSelected.value != null) {
                        ClassificationChip(
                            matchweekSelected.value?.name ?: "",
                            onClick = {
                                viewModel.matchweekChipSelected.value = !viewModel.matchweekChipSelected.value
                                matchweekBottomSheet.value = true
                                coroutineScope.launch { scaffoldMatchweeksSheet.show() }
                            },
                            modifier = Modifier.weight(1f),
                            value = viewModel.matchweekChipSelected.value
                        )
                    }
                }
                // Nothing below is drawn until the skeleton carries a rounds list.
                skeleton.value?.rounds?.let { rounds ->
                    matchweeks.value?.let {
                        // The first matchweek becomes the default once the list loads; a matchweek
                        // the user chose is kept.
                        if (matchweekSelected.value == null) {
                            matchweekSelected.value = it.firstOrNull()
                        }
                    }
                    // An empty rounds list is treated as an error, so StandingsViews shows the
                    // no-data view.
                    if (rounds.isEmpty()) {
                        viewModel.mutableIsError.value = true
                    } else if (rounds.size > 1) {
                        // With two or more rounds, the first round and its mode become the
                        // default, and the effect above then loads it.
                        if (roundSelected.value == null) {
                            roundSelected.value = rounds[0]
                            modeSelected.value = viewModel.modeOf(rounds[0])
                        }
                        RoundsFiltersDrawer(
                            rounds,
                            roundSelected.value?.id ?: ""
                        ) { round ->
                            roundSelected.value = round
                            modeSelected.value = viewModel.modeOf(round)
                            // Tapping a round chip loads it at once instead of waiting for a new
                            // skeleton.
                            viewModel.loadRound(
                                competitionSelected.value?.id ?: "",
                                round,
                                modeSelected.value
                            )
                        }
                    } else {
                        // With exactly one round, its mode is set on every composition, but the
                        // load runs only once per skeleton value.
                        modeSelected.value = viewModel.modeOf(rounds[0])
                        LaunchedEffect(skeleton.value) {
                            viewModel.loadRound(
                                competitionSelected.value?.id ?: "",
                                rounds[0],
                                modeSelected.value
                            )
                        }
                    }
                    // Remembered per callback so the same adapter instance is reused across
                    // recompositions; it wraps the second and third strings into a
                    // ComparatorNavigation.
                    val onClickTeam = remember(onClickTeamStatSingle) {
                        { ht: String, at: String, m: String ->
                            onClickTeamStatSingle.invoke(
                                ht,
                                ComparatorNavigation(at, m)
                            )
                        }
                    }
                    StandingsViews(
                        isLoading, isError, gridConfig,
                        rounds, viewModel, modeSelected.value, standings, calendar,
                        viewModel.appConfigProvider.appConfig,
                        onClickTeamStatSingle = onClickTeam,
                        onClickBroadcaster = { onClickBroadcaster(it) }
                    )
                }
            }
        }
    }
}

/**
 * Horizontally scrolling chips labelled by round id. A chip is highlighted when its id equals the
 * given value, so an empty value highlights none unless a round id is empty.
 */
@Composable
fun RoundsFiltersDrawer(
    rounds: List<Round>,
    value: String,
    onSelected: (Round) -> Unit
) {
    LazyRow {
        items(rounds) { round ->
            ClassificationChip(
                round.id,
                onClick = { onSelected(round) },
                value = round.id == value
            )
        }
    }
}

/**
 * The checks run in order: loading wins over error, error over content, and an empty rounds list
 * falls through to the no-data view.
 */
@Composable
fun StandingsViews(
    isLoading: State<Boolean?>,
    error: State<Boolean?>,
    gridConfig: GridConfig,
    rounds: List<Round>,
    tabClassificationViewModel: PeltaRelTabClassificationViewModel,
    classificationMode: ClassificationMode?,
    standings: State<ClassificationInfo?>,
    calendar: State<CalendarCompetition?>,
    appConfig: AppConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit,
    onClickBroadcaster: (String) -> Unit
) {
    when {
        isLoading.value == true -> ProgressBarFullScreen()
        error.value == true -> ClassificationEmptyView(
            stringResource(R.string.ch_table_no_data_available),
            color = gridConfig.resolveTextColor("TEXT_STRONG")
        )
        rounds.isNotEmpty() -> {
            // When man-of-the-match data loaded, it is handed to the tables. On Failure the drawer
            // still renders with null. Any other result draws nothing.
            when (val result = tabClassificationViewModel.uiState.value.manOfTheMatches) {
                is Outcome.Success -> ClassificationDrawer(
                    classificationMode, standings, calendar,
                    gridConfig, result.data, appConfig,
                    onClickTeamStatSingle = { ht, at, m -> onClickTeamStatSingle.invoke(ht, at, m) },
                    onClickBroadcaster = { onClickBroadcaster(it) }
                )
                is Outcome.Failure -> ClassificationDrawer(
                    classificationMode, standings, calendar,
                    gridConfig, null, appConfig,
                    onClickTeamStatSingle = { ht, at, m -> onClickTeamStatSingle.invoke(ht, at, m) },
                    onClickBroadcaster = { onClickBroadcaster(it) }
                )
            }
        }
        else -> ClassificationEmptyView(
            stringResource(R.string.ch_table_no_data_available),
            color = gridConfig.resolveTextColor("TEXT_STRONG")
        )
    }
}

/**
 * Suspends until the view model's edition load returns; the id is empty when no edition was found.
 */
private suspend fun loadData(tabClassificationViewModel: PeltaRelTabClassificationViewModel, comp: String) {
    tabClassificationViewModel.loadEdition(comp)
}

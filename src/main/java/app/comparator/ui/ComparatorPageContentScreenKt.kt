/*
 * Renders a comparison page where the user picks two teams or two players through bottom sheets
 * and sees them side by side, among the other modules of a page configuration. The main composable
 * keeps every selection in remembered state and restores it from the ids held by the two view
 * models once the team list loads. When a slot is filled with the entry already in the other slot,
 * that other slot is cleared. While its open flag is true, each of the four flags composes a
 * BottomSheetComparator, whose callbacks write back into the shared state and start searches or
 * filter loads. The page's grids are laid out in a LazyColumn with a sticky header, and a scroll
 * observer chooses between sheet and dialog presentation of the current selection.
 */
package app.comparator.ui

import app.navigation.ComparatorNavigation
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.comparator.teams.ComparatorTeamsViewModel
import app.competition.CompetitionSkeleton
import app.config.Config as AppConfig
import app.content.ColorContrast
import app.domain.grid.Colors
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleSectionType
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.football.squad.Team
import app.login.LoginManager
import app.state.Placeholder
import app.teams.stats.ComparatorSection
import app.teams.stats.TeamStatsInfo
import app.ui.item.MenuItem
import analytics.AnalyticsTracker
import comparator.ui.players.ComparatorController
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer
import ui.error.EmptyView

/**
 * All selection state lives in MutableState holders created here. Child pieces get the holder
 * objects themselves through ref, so they read and write the same state that the effects and
 * sheets in this function use. Both view models default to Hilt instances. When resetSelection is
 * true, the ids saved in them are cleared each time the navigation id changes.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ComparatorPageContentScreen(
    teamsViewModel: ComparatorTeamsViewModel = hiltViewModel(),
    comparatorController: ComparatorController = hiltViewModel(),
    pageConfig: PageConfig?,
    telemetry: AnalyticsTracker,
    config: AppConfig,
    navController: NavController? = null,
    loginManager: LoginManager,
    isLoading: Boolean,
    snackbarHostState: SnackbarHostState,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
    navigation: ComparatorNavigation?,
    competition: CompetitionSkeleton?,
    resetSelection: Boolean? = false,
    isCompact: Boolean?,
    isErrorOrEmptyModule: (Placeholder, String) -> Unit,
    onActionsChanged: (List<MenuItem>) -> Unit = { },
    headerContent: (@Composable () -> Unit) -> Unit = { },
    gamStickyAdContent: (@Composable () -> Unit) -> Unit,
) {
    // Expansion flag per WIDGET_CTA module preset id. An entry is set to false the first time its
    // module is laid out in the loop below, and the map is handed to the item composables.
    val ctaExpandStates =
        remember { mutableStateMapOf<String, Boolean>() }

    // Only the scroll observer below writes these two flags. With a selection present exactly one
    // of them is true, and with no selection both are false.
    val isSheetOpen = remember { mutableStateOf(false) }
    val isDialogOpen = remember { mutableStateOf(false) }

    // Each query holds the player id chosen for its slot. It is the selectedText of that slot's
    // player sheet, and it is the key given to loadPlayerDetail and compared against the other
    // slot to prevent duplicates.
    var team1Query = remember { mutableStateOf("") }
    var team2Query = remember { mutableStateOf("") }
    // A null detail means that player slot is empty. Both details are filled asynchronously
    // through loadPlayerDetail callbacks.
    var player1Detail = remember { mutableStateOf<DetailPlayer?>(null) }
    var player2Detail = remember { mutableStateOf<DetailPlayer?>(null) }
    // playersColors is not written in this function. It reaches the header and items through ref,
    // which carries the holder, so whatever they store in it is visible to the others.
    var playersColors = remember { mutableStateOf<Colors?>(null) }
    // The Team objects resolved from the ids in team1Search and team2Search through findTeamById.
    // A null team means that slot is empty.
    var team1 = remember { mutableStateOf<Team?>(null) }
    var team2 = remember { mutableStateOf<Team?>(null) }
    // team1 is still null when this is first remembered, so both search values start as the empty
    // string. They then hold the selected team id for each sheet.
    val team1Search = remember { mutableStateOf(team1.value?.id ?: "") }
    val team2Search = remember { mutableStateOf(team2.value?.id ?: "") }
    // Standings for each selected team, set only from the onStandingsLoaded callbacks of
    // loadStandingsForCompetition. They stay null when competition is null.
    val team1Stats = remember { mutableStateOf<TeamStatsInfo?>(null) }
    val team2Stats = remember { mutableStateOf<TeamStatsInfo?>(null) }
    val teamsColors = remember { mutableStateOf<Colors?>(null) }

// Sheet open states
    var showTeam1Sheet = rememberSaveable { mutableStateOf(false) }
    // rememberSaveable lets these open flags survive recreation. The selections above use plain
    // remember and are rebuilt from the view model ids instead.
    var showTeam2Sheet = rememberSaveable { mutableStateOf(false) }
    var showPlayer1Sheet = rememberSaveable { mutableStateOf(false) }
    var showPlayer2Sheet = rememberSaveable { mutableStateOf(false) }

    // Used only to read the localized team and position labels that are passed to applyFilters.
    val context = LocalContext.current
    // The observer effect below is keyed on this remembered state, so the effect starts once and
    // keeps collecting for the life of the screen.
    var lazyColumnState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // A single scroll state shared by every grid item this screen builds.
    var scrollState = rememberScrollState()
    // All four sheets share one sheet state, and skipPartiallyExpanded makes each sheet open
    // straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs on first composition and again whenever the navigation id changes. Teams are requested
    // first. Then, if a reset is asked for, both the fields and the saved copies in each
    // savedStateHandle are cleared, so the restore effect below finds empty ids and restores
    // nothing.
    LaunchedEffect(navigation?.id) {
        teamsViewModel.loadTeams(navigation)

        if (resetSelection == true) {
            comparatorController.player1Id = ""
            comparatorController.player2Id = ""
            comparatorController.savedStateHandle.set<String>("player1Id", null)
            comparatorController.savedStateHandle.set<String>("player2Id", null)
            teamsViewModel.team1Id = ""
            teamsViewModel.team2Id = ""
            teamsViewModel.savedStateHandle.set<String>("team1Id", null)
            teamsViewModel.savedStateHandle.set<String>("team2Id", null)
        }
    }

    // Reruns CompareTeamsCheck whenever either selected team id changes, including changes to or
    // from null.
    LaunchedEffect(team1.value?.id, team2.value?.id) {
        CompareTeamsCheck(teamsViewModel, team1, team2)
    }

    // Restores selections from the view models' ids, rerunning when the team list or the
    // competition changes. Team one is handled before team two. If both ids are "A", slot one
    // first takes "A", then the second block finds team2Id equal to team1Search, clears slot one
    // and gives "A" to slot two, so slot two wins.
    LaunchedEffect(teamsViewModel.allTeams.value, competition) {
        if (teamsViewModel.team1Id.isNotEmpty()) {
            if (teamsViewModel.team1Id == team2Search.value) {
                team2Search.value = ""
                // The search value was just emptied, so the lookup here uses the empty id.
                team2.value = teamsViewModel.findTeamById(team2Search.value)
            }
            team1Search.value = teamsViewModel.team1Id
            // The let keeps the previous team1 whenever the id is not found in the current list.
            teamsViewModel.findTeamById(team1Search.value)?.let { team1.value = it }
            // Standings are requested only with a competition. When no team resolved, the empty
            // string is passed as the team id.
            competition?.let {
                teamsViewModel.loadStandingsForCompetition(
                    it,
                    team1.value?.id ?: "",
                    onStandingsLoaded = { stats ->
                        team1Stats.value = stats
                    })
            }
        }
        // Mirror of the team-one block. Because it runs second, it overrides slot one whenever the
        // two ids match.
        if (teamsViewModel.team2Id.isNotEmpty()) {
            if (teamsViewModel.team2Id == team1Search.value) {
                team1Search.value = ""
                team1.value = teamsViewModel.findTeamById(team1Search.value)
            }
            team2Search.value = teamsViewModel.team2Id
            teamsViewModel.findTeamById(team2Search.value)?.let { team2.value = it }
            competition?.let {
                teamsViewModel.loadStandingsForCompetition(
                    it,
                    team2.value?.id ?: "",
                    onStandingsLoaded = { stats ->
                        team2Stats.value = stats
                    })
            }
        }
        // Player slots follow the same pattern. A duplicate id empties the other slot's query and
        // detail before this slot is filled. The detail arrives later through the loadPlayerDetail
        // callback.
        if (comparatorController.player1Id.isNotEmpty()) {
            if (comparatorController.player1Id == team2Query.value) {
                team2Query.value = ""
                player2Detail.value = null
            }

            team1Query.value = comparatorController.player1Id
            comparatorController.loadPlayerDetail(team1Query.value) { player ->
                player1Detail.value = player
            }
        }
        // Runs after the player-one block, so if both player ids are equal, slot two keeps the
        // player and slot one ends up empty.
        if (comparatorController.player2Id.isNotEmpty()) {
            if (comparatorController.player2Id == team1Query.value) {
                team1Query.value = ""
                player1Detail.value = null
            }
            team2Query.value = comparatorController.player2Id
            comparatorController.loadPlayerDetail(team2Query.value) { player ->
                player2Detail.value = player
            }
        }
    }


    // Watches which list items are on screen. The selection buttons count as visible when the
    // layout is compact or when either comparator item is showing.
    LaunchedEffect(lazyColumnState) {
        launch {
            snapshotFlow { lazyColumnState.layoutInfo.visibleItemsInfo }
                .collect { visibleItems ->
                    val buttonsVisible = isCompact == true ||
                            visibleItems.any {
                                // These keys match the item(key = ...) calls for the player and
                                // team comparator modules further down.
                                it.key == ComparatorSection.COMPARATOR_PLAYERS ||
                                        it.key == ComparatorSection.COMPARATOR_TEAMS
                            }

                    // The selection holders are read only when the visible items change. A new
                    // selection therefore updates the flags only after the list scrolls or
                    // relayouts.
                    if (player1Detail.value != null || player2Detail.value != null ||
                        team1.value != null || team2.value != null
                    ) {
                        // With a selection, the sheet is used while the buttons are scrolled out
                        // of view and the dialog is used while they are on screen.
                        isSheetOpen.value = !buttonsVisible
                        isDialogOpen.value = buttonsVisible
                    } else {
                        isSheetOpen.value = false
                        isDialogOpen.value = false
                    }
                }
        }
    }

    // The sheet is in composition only while its flag is true. LaunchedEffect(Unit) therefore runs
    // once per opening with the team1 holder, because closing the sheet removes the effect.
    if (showTeam1Sheet.value) {
        LaunchedEffect(Unit) {
            RefreshOnValueCoroutineAlt(teamsViewModel, navigation, team1)
        }

        // Team sheets pass null for the player-only inputs and set isTeam to true. openBottomSheet
        // writes the flag, so dismissing the sheet takes it out of composition.
        BottomSheetComparator(
            teams = teamsViewModel.visibleTeams.value,
            players = null,
            jalvaRia = null,
            positions = null,
            isTeam = true,
            isLoading = teamsViewModel.isTeamsLoading.value,
            bottomSheetState = sheetState,
            openBottomSheet = { showTeam1Sheet.value = it },
            selectedText = team1Search,
            onSelectedElement = { name ->
                // If team1 name is same as team2, reset team2
                if (name == team2Search.value) {
                    // The value passed in is a team id, since it is given to findTeamById and
                    // compared with the other slot's id.
                    team2Search.value = ""
                    team2.value = null
                }
                team1Search.value = name
                team1.value = teamsViewModel.findTeamById(name)
                competition?.let {
                    // Standings are refreshed for the new team only when a competition is present.
                    // Otherwise team1Stats keeps its earlier value.
                    teamsViewModel.loadStandingsForCompetition(
                        it,
                        team1.value?.id ?: "",
                        onStandingsLoaded = { stats ->
                            team1Stats.value = stats
                        })
                }
            },
            onSearch = { query ->
                teamsViewModel.loadTeams(navigation, team1.value?.id, query)
            },
            onTeamSearch = {},
            onPositionPlayerSearch = {})
    }

    // Slot two mirrors slot one, except that its opening effect is RefreshOnValueCoroutine, and
    // its search goes through comparatorPageContentEffect in a coroutine instead of calling
    // loadTeams directly.
    if (showTeam2Sheet.value) {
        LaunchedEffect(Unit) {
            RefreshOnValueCoroutine(teamsViewModel, navigation, team2)
        }

        BottomSheetComparator(
            teams = teamsViewModel.visibleTeams.value,
            players = null,
            jalvaRia = null,
            positions = null,
            isTeam = true,
            isLoading = teamsViewModel.isTeamsLoading.value,
            bottomSheetState = sheetState,
            openBottomSheet = { showTeam2Sheet.value = it },
            selectedText = team2Search,
            onSelectedElement = { name ->
                // If team2 name is same as team1, reset team1
                if (name == team1Search.value) {
                    // Picking slot one's team here empties slot one, keeping the two team slots
                    // distinct.
                    team1Search.value = ""
                    team1.value = null
                }
                team2Search.value = name
                team2.value = teamsViewModel.findTeamById(name)
                competition?.let {
                    teamsViewModel.loadStandingsForCompetition(
                        it, team2.value?.id ?: "",
                        onStandingsLoaded = { stats ->
                            team2Stats.value = stats
                        })
                }
            },
            onSearch = { query ->
                scope.launch {
                    // Launched in rememberCoroutineScope, so this work is cancelled when the
                    // screen leaves composition.
                    comparatorPageContentEffect(teamsViewModel, navigation, ref(team2), query)
                }
            },
            onTeamSearch = {},
            onPositionPlayerSearch = {})
    }

    // Each opening runs applyFilters once with the navigation, the competition, slot one's current
    // player id and the localized team and position labels.
    if (showPlayer1Sheet.value) {
        LaunchedEffect(Unit) {
            comparatorController.applyFilters(
                navigation,
                competition,
                player1Detail.value?.id,
                context.getString(R.string.team),
                context.getString(R.string.position)
            )
        }
        // Delegated reads of the controller's state, so the open sheet recomposes whenever the
        // player list, categories or tabs change.
        val playersList by comparatorController.players
        val categories by comparatorController.categories
        val tabs by comparatorController.tabs
        // Player sheets fill the player inputs and pass null for teams. Here jalvaRia gets the
        // categories and positions gets the tabs.
        BottomSheetComparator(
            teams = null,
            players = playersList,
            jalvaRia = categories,
            positions = tabs,
            isTeam = false,
            isLoading = comparatorController.isFilterLoading(),
            bottomSheetState = sheetState,
            openBottomSheet = {
                comparatorController.selectedQuery.value = null
                comparatorController.selectedCategory.value = null
                comparatorController.selectedTab.value = null
                showPlayer1Sheet.value = it
            },
            selectedText = team1Query,
            onSelectedElement = { playerQId ->
                if (playerQId == team2Query.value) {
                    // Choosing slot two's player for slot one empties slot two, so the same player
                    // id never sits in both slots.
                    team2Query.value = ""
                    player2Detail.value = null
                }
                team1Query.value = playerQId
                comparatorController.loadPlayerDetail(team1Query.value) {
                    // Only the callback writes the new detail. Until it runs, the slot keeps
                    // whatever detail it held before.
                    player1Detail.value = it
                }
            },

            onSearch = { query ->
                comparatorController.selectedQuery.value = query
                scope.launch {
                    // Each of the three filter callbacks first stores its value on the controller,
                    // then launches a separate effect that receives the player1Detail holder.
                    ComparatorSubmitEffect(comparatorController, navigation, ref(player1Detail)).submit()
                }
            },
            onTeamSearch = { category ->
                comparatorController.selectedCategory.value = category
                scope.launch {
                    SelectionSyncCoroutine(comparatorController, navigation, ref(player1Detail)).invoke(this)
                }
            },
            onPositionPlayerSearch = { tab ->
                comparatorController.selectedTab.value = tab
                scope.launch {
                    SaveSelectionEffect(comparatorController, navigation, ref(player1Detail)).save()
                }
            })
    }

    // Same structure for slot two, with its own player id passed to applyFilters and its own
    // effect classes for the three filter callbacks.
    if (showPlayer2Sheet.value) {
        LaunchedEffect(Unit) {
            comparatorController.applyFilters(
                navigation,
                competition,
                player2Detail.value?.id,
                context.getString(R.string.team),
                context.getString(R.string.position)
            )
        }
        // These read the same controller state as the slot-one sheet, so both player sheets show
        // one shared list.
        val playersList by comparatorController.players
        val categories by comparatorController.categories
        val tabs by comparatorController.tabs
        BottomSheetComparator(
            teams = null,
            players = playersList,
            jalvaRia = categories,
            positions = tabs,
            isTeam = false,
            isLoading = comparatorController.isFilterLoading(),
            bottomSheetState = sheetState,
            openBottomSheet = {
                comparatorController.selectedQuery.value = null
                comparatorController.selectedCategory.value = null
                comparatorController.selectedTab.value = null
                showPlayer2Sheet.value = it
            },
            selectedText = team2Query,
            onSelectedElement = { playerQId ->
                if (playerQId == team1Query.value) {
                    // The mirror case: picking slot one's player for slot two empties slot one.
                    team1Query.value = ""
                    player1Detail.value = null
                }
                team2Query.value = playerQId
                comparatorController.loadPlayerDetail(team2Query.value) {
                    player2Detail.value = it
                }
            },

            onSearch = { query ->
                comparatorController.selectedQuery.value = query
                scope.launch {
                    // Runs after selectedQuery has been updated above, so the effect sees the new
                    // query.
                    ComparatorSyncEffect(comparatorController, navigation, ref(player2Detail)).invoke()
                }
            },
            onTeamSearch = { category ->
                comparatorController.selectedCategory.value = category
                scope.launch {
                    // The category is stored before the launch, so ComparatorPrimaryEffect runs
                    // with it.
                    ComparatorPrimaryEffect(comparatorController, navigation, ref(player2Detail)).invoke(this)
                }
            },
            onPositionPlayerSearch = { tab ->
                comparatorController.selectedTab.value = tab
                scope.launch {
                    // The tab is stored before the launch, so ComparatorSecondaryEffect runs with
                    // it.
                    ComparatorSecondaryEffect(comparatorController, navigation, ref(player2Detail)).invoke(this)
                }
            })
    }

    // Without a page configuration only the empty view is shown. The sheets above are still
    // composed if their flags are set.
    if (pageConfig == null)
        EmptyView(text = stringResource(R.string.no_results_available))
    else {
        LazyColumn(
            state = lazyColumnState,
        ) {
            // The sticky header stays pinned on top and gets both presentation flags together with
            // all selection and color holders.
            stickyHeader {
                ComparatorStickyHeaderLambda(
                    isSheetOpen,
                    ref(player1Detail),
                    ref(player2Detail),
                    ref(playersColors),
                    isDialogOpen,
                    ref(team1),
                    ref(team2),
                    ref(teamsColors)
                )
            }

            // Grids are laid out in order. A TAB section with at least one tab becomes a single
            // ComparatorPageContentItem, and every other grid adds one or two list items per
            // module.
            pageConfig.grids.forEach { gridWithModules ->
                val gridConfig = gridWithModules.gridConfig

                val colorConfig = gridConfig.colorConfig
                val sectionColor = colorConfig.backgroundColor
                // Falls back to Color.Unspecified when no TEXT_STRONG color resolves for the grid.
                val textStrongColor = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG") ?: Color.Unspecified
                if (gridWithModules.sectionType == ModuleSectionType.TAB && gridWithModules.tabs.isNotEmpty()) {
                    run {
                        ComparatorPageContentItem(
                            sectionColor,
                            textStrongColor,
                            gridWithModules,
                            ctaExpandStates,
                            ref(player1Detail),
                            ref(player2Detail),
                            ref(team1),
                            ref(team2),
                            ref(team1Stats),
                            ref(team2Stats),
                            ref(playersColors),
                            ref(teamsColors),
                            teamsViewModel,
                            navController,
                            snackbarHostState,
                            navigation,
                            showTeam1Sheet,
                            showTeam2Sheet,
                            showPlayer1Sheet,
                            showPlayer2Sheet,
                            telemetry,
                            pageConfig,
                            config,
                            loginManager,
                            isLoading,
                            startService,
                            onActionsChanged,
                            headerContent,
                            gamStickyAdContent,
                            onLoginClick,
                            scrollState,
                            isErrorOrEmptyModule
                        )
                    }

                } else {
                    // Modules keep their order from the grid. Each module adds list items
                    // according to its type family.
                    gridWithModules.modules.forEach { module ->
                        if (module.moduleType == ModuleType.WIDGET_CTA) {
                            val moduleAlt = module.modulePreset
                            // The entry is only added when absent, so a value changed later is not
                            // reset when the list is rebuilt.
                            if (ctaExpandStates[moduleAlt.id] == null) ctaExpandStates[moduleAlt.id] =
                                false
                        }

                        // Comparator modules get the dedicated selection and header items. Any
                        // other family goes through ComparatorContentItem2.
                        when (module.moduleType.family()) {
                            ModuleFamily.COMPARATOR -> {
                                when (module.moduleType) {
                                    // A player comparator module adds two items: the keyed
                                    // selection item followed by an unkeyed header item.
                                    ModuleType.MODULE_TAB_COMPARATOR_PLAYER -> {
                                        // This key lets the scroll observer notice when the player
                                        // selection item is on screen.
                                        item(key = ComparatorSection.COMPARATOR_PLAYERS) {
                                            ComparatorContentItem(
                                                sectionColor,
                                                ref(playersColors),
                                                module,
                                                textStrongColor,
                                                ref(player1Detail),
                                                ref(player2Detail),
                                                comparatorController,
                                                showPlayer1Sheet,
                                                showPlayer2Sheet
                                            ).invoke(this)

                                        }
                                        item {
                                            ComparatorHeaderItem(
                                                sectionColor,
                                                ref(player1Detail),
                                                ref(player2Detail),
                                                navigation,
                                                ref(playersColors)
                                            ).invoke(this)
                                        }

                                    }

                                    // A team comparator module adds the keyed team selection item
                                    // followed by a stats item.
                                    ModuleType.MODULE_TAB_COMPARATOR_TEAM -> {
                                        // This key lets the scroll observer notice when the team
                                        // selection item is on screen.
                                        item(key = ComparatorSection.COMPARATOR_TEAMS) {
                                            ComparatorHeaderItem2(
                                                sectionColor,
                                                ref(teamsColors),
                                                module,
                                                textStrongColor,
                                                ref(team1),
                                                ref(team2),
                                                ref(team1Stats),
                                                ref(team2Stats),
                                                teamsViewModel,
                                                showTeam1Sheet,
                                                showTeam2Sheet
                                            ).invoke(this)
                                        }
                                        item {
                                            ComparatorStatsItem(
                                                sectionColor,
                                                ref(team1),
                                                ref(team2),
                                                teamsViewModel,
                                                ref(teamsColors),
                                                navigation
                                            ).invoke(this)
                                        }
                                    }

                                    else -> {}
                                }
                            }

                            else -> {
                                // Every other module becomes one list item. It is rendered by
                                // calling Content on a ComparatorContentItem2 built with the
                                // module, its grid and the shared callbacks.
                                item {
                                    with(ComparatorContentItem2(
                                        sectionColor,
                                        telemetry,
                                        pageConfig,
                                        config,
                                        navController,
                                        loginManager,
                                        module,
                                        isLoading,
                                        snackbarHostState,
                                        startService,
                                        ctaExpandStates,
                                        onActionsChanged,
                                        headerContent,
                                        gamStickyAdContent,
                                        onLoginClick,
                                        gridWithModules,
                                        scrollState,
                                        isErrorOrEmptyModule
                                    )) { Content() }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Holds [value] for the effect pieces, which read their state through a Ref. */
private fun <T> ref(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().apply { element = value }

/**
 * The form the comparator's pager pages call: the same screen under the pager's names, in the
 * same order. A null [state] or [dragState] takes the screen's own view models.
 */
@Composable
fun ComparatorPageContentScreen(
    state: ComparatorTeamsViewModel?,
    dragState: ComparatorController?,
    page: PageConfig?,
    navigator: AnalyticsTracker,
    session: AppConfig,
    navController: NavController?,
    sheetState: LoginManager,
    isRefreshing: Boolean,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onDone: () -> Unit,
    tab: ComparatorNavigation?,
    data: CompetitionSkeleton?,
    loading: Boolean?,
    playersScreen: Boolean?,
    moduleStatePut: (Placeholder, String) -> Unit,
    actionsUpdater: (List<MenuItem>) -> Unit,
    contentState: (@Composable () -> Unit) -> Unit,
    contentLambda: (@Composable () -> Unit) -> Unit,
) {
    // Forwards each argument by position. A null state or dragState falls back to the Hilt view
    // model, loading becomes resetSelection, and playersScreen becomes isCompact.
    ComparatorPageContentScreen(
        teamsViewModel = state ?: hiltViewModel(),
        comparatorController = dragState ?: hiltViewModel(),
        pageConfig = page,
        telemetry = navigator,
        config = session,
        navController = navController,
        loginManager = sheetState,
        isLoading = isRefreshing,
        snackbarHostState = snackbarHostState,
        onLoginClick = onBack,
        startService = onDone,
        navigation = tab,
        competition = data,
        resetSelection = loading,
        isCompact = playersScreen,
        isErrorOrEmptyModule = moduleStatePut,
        onActionsChanged = actionsUpdater,
        headerContent = contentState,
        gamStickyAdContent = contentLambda,
    )
}

/*
 * Shows one team's detail screen: a full-screen progress bar while the view model loads, otherwise
 * a themed Scaffold with a top bar, the main content and, on demand, a competition or a season
 * bottom sheet. Two effects keep the selection in step with the view model. When the players list
 * changes, the competition matching selectedEditionId is chosen; when the fixtures state changes,
 * the matching result becomes the selected season and its stats load. Selections and sheet flags
 * live in MutableState objects passed by reference to the sheet handlers, the top bar and the
 * content, so any of them can change what the others show.
 */
package app.teamdetail

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.content.model.ClientType
import app.content.model.LinkTarget
import app.content.model.SelectorOption
import app.content.model.Video
import app.navigation.ComparatorNavigation
import games.GameSlot
import games.GamesItem
import app.login.LoginManager
import app.theme.MakerTheme
import app.theme.AppTheme as Theme
import app.theme.ThemeMode
import app.ui.components.ProgressBar
import app.ui.components.bottomSheetSelector
import app.ui.colors.ThemeColors
import analytics.AnalyticsTracker
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import mappers.toShieldItems

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamDetailSingleScreen(
    telemetry: AnalyticsTracker,
    viewModel: TeamDetailSingleViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onMatchClick: (GamesItem) -> Unit,
    onVideoClick: (Video) -> Unit,
    onPlayerClick: (id: String, clientType: ClientType) -> Unit,
    onStadiumClick: (id: String?) -> Unit,
    selectedEditionId: String?,
    startService: () -> Unit,
    onLoginClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    loginManager: LoginManager,
    isRefreshing: Boolean,
    openLink: (String) -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    onClickRelatedContent: (String, String) -> Unit
) {

    // Open or closed flag per section key, shared with the content so its toggles survive
    // recomposition but not activity recreation.
    val expandedSections = remember { mutableStateMapOf<String, Boolean>() }
    // The sheet flags use rememberSaveable, so an open sheet reopens after recreation, while the
    // selections below use plain remember and start over as null.
    val showCompetitionSheet = rememberSaveable { mutableStateOf(false) }
    val showSeasonSheet = rememberSaveable { mutableStateOf(false) }
    // Comparing with true makes a null answer count as false, which picks branding over session
    // colors in the theme below.
    val useSession = viewModel.getUseSessionColors() == true
    val competitionSheetTitle = stringResource(R.string.ch_competition_sheet_title)
    val seasonSheetTitle = stringResource(R.string.ch_season)
    val selectorSheetButton = stringResource(R.string.ch_selector_sheet_button)
    // One sheet state is shared by the competition sheet, the season sheet and the top bar.
    // Skipping the partial state makes each sheet open fully expanded. It is kept while a sheet is
    // open and made anew when one opens or closes, so the top bar finds it hidden after a choice.
    val density = LocalDensity.current
    val sheetState = remember(showCompetitionSheet.value, showSeasonSheet.value) {
        SheetState(skipPartiallyExpanded = true, density = density)
    }
    val selectedCompetition = remember { mutableStateOf<ComparatorNavigation?>(null) }
    val selectedSeasonName = remember { mutableStateOf<String?>(null) }
    val selectedCompetitionOption = remember { mutableStateOf<SelectorOption?>(null) }
    val selectedSeasonOption = remember { mutableStateOf<SelectorOption?>(null) }
    val isSheetVisible = remember { mutableStateOf(false) }
    // Takes the view model's fetching flag only once; later changes to viewModel.isFetching do not
    // reach it.
    val isFetchingState = remember { mutableStateOf(viewModel.isFetching) }
    val ctx = LocalContext.current
    val players = viewModel.players
    // Read at composition time and listed by the season sheet; the competition sheet shadows this
    // name with its own list.
    val editions = viewModel.resultsState.value
    // Remembered so pull position and scroll offset persist across recompositions; this coroutine
    // scope ends with the composition, unlike the view model scope used in the effects.
    val pullToRefreshState = rememberPullToRefreshState()
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // Keyed on the players reference, so it runs again only when the view model exposes a new
    // list. Example: selectedEditionId "Cup" matches an entry whose displayName is empty and whose
    // name is "Cup"; with no match the entry whose navigation isSelected is taken, and with a null
    // list the result is null.
    LaunchedEffect(players) {

        // Match by display name (or name when empty), otherwise fall back to the flagged one
        val selectedCompetitionItem =
            players?.find {
                val displayName =
                    it.navigation.displayName.ifEmpty { it.navigation.name }
                displayName == selectedEditionId
            }?.navigation
                ?: players?.find { it.navigation.isSelected }?.navigation

        selectedCompetition.value = selectedCompetitionItem


        // Launched in the view model's scope so the work is not cancelled when this effect
        // restarts or the screen leaves composition; it runs even when the item is null.
        viewModel.viewModelScope.launch {
            CurrentEditionCoroutine(selectedCompetitionItem, viewModel)
        }
    }

    // Runs again each time the fixtures state value changes; that value is read as a result id.
    LaunchedEffect(viewModel.fixturesState.value) {

        // The season name shown as selected is that id string itself, and null becomes an empty
        // string.
        selectedSeasonName.value = viewModel.fixturesState.value ?: ""
        val selectedItem =
            viewModel.resultsState.value?.find { it.id == viewModel.fixturesState.value }
        // With no result whose id matches, the previous season option stays and no stats load.
        selectedItem?.let {
            val selectedIteName = it.edition.label
            // The option pairs the result id with its edition label and an empty sub label, the
            // same shape the season sheet builds for each result.
            selectedSeasonOption.value =
                SelectorOption(id = it.id, subLabel = "", label = selectedIteName)

            viewModel.viewModelScope.launch {
                LoadAccumilatedStatsCoroutine(id = it.id, viewModel = viewModel)
            }
        }
    }

    // A fetch in progress, as on pull to refresh, keeps the content on screen instead of the
    // full-screen bar.
    if (viewModel.isLoading.value && !viewModel.isFetching) {
        ProgressBar.ProgressBarFullScreen()
    } else {
        // Cleared each time this branch composes, so the refresh state handed to the content is
        // false once loading is over.
        isFetchingState.value = false

        val appConfig = viewModel.session.appConfig
        val branding = viewModel.getBranding()

        // With session colors on, the theme mode and palettes come from the app config. Otherwise
        // they come from branding, falling back to LIGHT mode and null palettes when branding is
        // null. Corners, shadows, icons and colors always come from the app config, with colors
        // defaulting to an all-null ThemeColors.
        MakerTheme(
            themeMode = if (useSession) appConfig.theme else (branding?.themeMode
                ?: ThemeMode.LIGHT),

            brandPalette = if (useSession) appConfig.brandPrimary else branding?.brandPalette,
            brandSecondary = if (useSession) appConfig.brandSecondary else branding?.brandSecondary,
            accentPalette = if (useSession) appConfig.brandTertiary else branding?.accentPalette,
            brandNeutral = if (useSession) appConfig.brandNeutral else branding?.brandNeutral,
            brandCorners = appConfig.brandCorners,
            brandShadows = appConfig.brandShadows,
            brandIconSet = appConfig.brandIconSet,
            themeColors = appConfig.color ?: ThemeColors(null, null, null, null)
        ) {


            // The competition sheet shows only when its flag is set and the team stats are
            // non-null and non-empty; otherwise nothing draws while the flag stays true.
            if (showCompetitionSheet.value) {
                viewModel.getTeamInfoValue()?.stats?.let {

                    val editions =
                        it.takeIf { it.isNotEmpty() }
                            ?.let { stats -> toShieldItems(stats) }

                    // The selected label is the competition's displayName, or its name when that
                    // is empty, or an empty string when none is chosen.
                    editions?.let { items ->
                        bottomSheetSelector(
                            items = items,
                            sheetTitle = competitionSheetTitle,
                            subtitle = "",
                            hasSubtitle = true,
                            buttonTextLabel = selectorSheetButton,
                            selectedItems = selectedCompetition.value?.displayName?.ifEmpty { selectedCompetition.value?.name }
                                ?: "",
                            isSelection = false,
                            sheetState = sheetState,
                            onDismissRequest = remember(showCompetitionSheet) {
                                // Keyed on the MutableState object, whose identity does not
                                // change, so the dismiss callback is built once and reused across
                                // recompositions.
                                VisibilityStateUpdater(showCompetitionSheet)
                            },
                            onItemsSelected = CompetitionSelectHandler(
                                selectedCompetition,
                                viewModel,
                                selectedCompetitionOption,
                                showCompetitionSheet
                            )
                        )
                    }
                }
            }


            // Lists the results read at composition, one option per result with its id, its
            // edition label and an empty sub label; an empty or null list shows no sheet.
            if (showSeasonSheet.value) {
                editions?.takeIf { it.isNotEmpty() }?.let { items ->
                    val selectorOptions =
                        items.map { SelectorOption(id = it.id, subLabel = "", label = it.edition.label) }
                    bottomSheetSelector(
                        items = selectorOptions,
                        sheetTitle = seasonSheetTitle,
                        subtitle = null,
                        hasSubtitle = true,
                        buttonTextLabel = selectorSheetButton,
                        selectedItems = selectedSeasonName.value ?: "",
                        isSelection = false,
                        sheetState = sheetState,
                        onDismissRequest = remember(showSeasonSheet) {
                            // Keyed the same way as the competition dismiss callback, so it is
                            // built once for the state object.
                            BooleanStateWriter(
                                showSeasonSheet
                            )
                        },
                        onItemsSelected = EditionSelectHandler(
                            selectedSeasonName,
                            viewModel,
                            showSeasonSheet,
                            selectedSeasonOption,
                            selectedCompetition
                        )
                    )
                }


            }


            // Zero content insets keep the Scaffold from adding system bar padding, so
            // paddingValues covers only the top bar. The top bar builder gets the shared sheet
            // state and the competition flag, and the composable it returns is invoked at once.
            // The content receives state objects rather than values for the refresh flag, the
            // season option and the season flag, so its writes show up in this screen's sheets.
            Scaffold(
                topBar = {
                    SquadSheetContent(
                        viewModel,
                        selectedCompetition,
                        sheetState,
                        showCompetitionSheet,
                        onBack
                    )()
                },
                containerColor = Theme.colors.background,
                contentWindowInsets = WindowInsets(0, 0, 0, 0),
            ) { paddingValues ->

                TeamDetailSingleContent(
                    viewModel = viewModel,
                    pullToRefreshState = pullToRefreshState,
                    isRefreshing = isFetchingState,
                    actions = coroutineScope,
                    scrollState = scrollState,
                    expandedSections = expandedSections,
                    loginManager = loginManager,
                    analyticsTracker = telemetry,
                    navController = navController,
                    snackbarHostState = snackbarHostState,
                    onPrimaryAction = startService,
                    onSecondaryAction = onLoginClick,
                    isEnabled = isRefreshing,
                    context = ctx,
                    selectedItem = selectedSeasonOption,
                    onOpenLink = openLink,
                    onOpenUrl = onStadiumClick,
                    actionHandlers = onTicketButtonClicks,
                    onEvent = onMatchClick,
                    isDialogVisible = showSeasonSheet,
                    validateYYYYMM = onClickRelatedContent,
                    isLoading = isSheetVisible,
                    errorText = onPlayerClick,

                )(paddingValues)


            }
        }

    }
}

/*
 * Renders the rugby team detail screen from the view model's state. While loading is true it shows
 * only a full-screen progress bar. Otherwise it themes the page from team info, or from session
 * config when hasError is true, and draws a Scaffold whose body is RugbyTeamDetailScreenContent. A
 * competition picker sheet opens when the showSheet flag is true and the team has stats. Picking
 * an option writes selectedTeamEdition and calls selectEdition, and the top bar shows only while
 * showCompetitionTab is true. Sheet, expansion and refresh flags are remembered here and handed
 * down so child content shares them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.content.model.WallpaperSize
import app.content.model.LinkTarget
import app.content.model.SelectorOption
import app.login.LoginManager
import app.navigation3.getTopBarActions
import app.theme.MakerTheme
import app.ui.colors.ThemeColors
import app.theme.ThemeMode
import app.ui.components.CustomBottomSheetSelector as BottomSheetSelector
import app.ui.components.ProgressBarFullScreen
import app.format.resolveImageUrlForSize
import topappbar.RalriVelTopBar as DetailTopBar
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton

@Composable
fun RugbyTeamDetailLayoutScreen(
    viewModel: RugbyTeamDetailViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker,
    teamId: String?,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    loginManager: LoginManager,
    actions: List<((RugbyTicketButton, LinkTarget) -> Unit)?>? = null,

    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
    onClickRelatedContent: (id: String, type: String) -> Unit,
    onPlayerClick: (title: String) -> Unit,
    onGameClick: (item: RugbyGamesItem) -> Unit,
    onStadiumClick: (item: String) -> Unit
) {
    val uriHandler = LocalUriHandler.current
    // skipPartiallyExpanded makes the sheet open straight to its full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Unlike the other flags, this one is saveable, so an open picker survives activity
    // recreation.
    val showSheet = rememberSaveable { mutableStateOf(false) }

    // Expansion flags keyed by string are hoisted to screen level so the content's sections share
    // one map that outlives their own recomposition.
    val expandedStates = remember { mutableStateMapOf<String, Boolean>() } // 👈 Se guarda aquí
    val isLoadingSheet = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    // A state holder; reading its value below subscribes this composable to loading changes.
    val isLoading = viewModel.loading

    val pullRefreshState = rememberPullToRefreshState()
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Holds a composable lambda, empty at first, that the top bar draws as its additional content.
    val sheetContent = remember { mutableStateOf<@Composable () -> Unit>({}) }
    val isSheetOpen = remember { mutableStateOf(false) }

    // If stats are null or empty, showSheet can stay true but nothing is drawn.
    if (showSheet.value) {
        val stats = viewModel.getTeamInfoData()?.stats
        if (!stats.isNullOrEmpty()) {

            BottomSheetSelector(
                options = viewModel.getTeamInfoData()?.stats?.map {
                    SelectorOption(
                        id = it.competition.id,
                        image = it.competition.image.thumbnail.xsmall ?: it.competition.image.thumbnail.xlarge,
                        name = it.competition.name
                    )
                }.orEmpty(),
                sheetTitle = stringResource(R.string.ch_competition_sheet_title),
                sheetSubtitle = stringResource(R.string.choose_competition_to_compare),
                showImages = true,
                button = stringResource(R.string.ch_selector_sheet_button),
                selectedId = viewModel.getSelectedEdition()?.id.orEmpty(),
                selectionMode = false,
                sheetState = sheetState,
                onShowSheetChange = { showSheet.value = it },
                onSelectionChange = { selection ->
                    showSheet.value = false
                    viewModel.selectedTeamEdition.value =
                        if (!viewModel.getTeamInfoData()?.stats.isNullOrEmpty()) {
                            // Matches the chosen id against the stat competitions; for stats c1
                            // and c2 and selection "c2" it yields c2's competition, and an
                            // unmatched id leaves selectedTeamEdition null.
                            viewModel.getTeamInfoData()?.stats?.find {
                                it.competition.id == selection
                            }?.competition
                        } else {
                            viewModel.getTeamInfoData()?.stats?.firstOrNull()?.competition
                        }
                    viewModel.getTeamInfoData()?.let {
                        // selectEdition runs only when team info is non-null, after
                        // selectedTeamEdition has already been set.
                        viewModel.selectEdition(it,
                            selection
                        )
                    }
                    isSheetOpen.value = true
                }
            )
        }
    }
    if (isLoading.value) {
        ProgressBarFullScreen()
    } else {
        // Once loading ends, the refresh flag is cleared so the pull-to-refresh indicator stops.
        isRefreshing.value = false
        // The Elvis operator binds only to the else branch: with hasError false and teamInfo null
        // the result is LIGHT, and with hasError true the session theme is used as-is.
        val rugbyTheme = if (viewModel.hasError.value == true) viewModel.session.config.theme else viewModel.teamInfo?.theme ?: ThemeMode.LIGHT
        // Brand colours follow the same hasError switch, while corners, shadows and icon set
        // always come from session config, and a null colour config becomes ThemeColors with all
        // null entries.
        MakerTheme(
            themeMode = rugbyTheme,
            brandPalette = if (viewModel.hasError.value == true) viewModel.session.config.brandPrimary else viewModel.teamInfo?.brandPrimary,
            brandSecondary = if (viewModel.hasError.value == true) viewModel.session.config.brandSecondary else viewModel.teamInfo?.brandSecondary,
            accentPalette = if (viewModel.hasError.value == true) viewModel.session.config.brandTertiary else viewModel.teamInfo?.brandTertiary,
            brandNeutral = if (viewModel.hasError.value == true) viewModel.session.config.brandNeutral else viewModel.teamInfo?.brandNeutral,
            brandCorners = viewModel.session.config.brandCorners,
            brandShadows = viewModel.session.config.brandShadows,
            brandIconSet = viewModel.session.config.brandIconSet,
            themeColors = viewModel.session.config.color ?: ThemeColors(null, null, null, null)
        ) {
            // Zero insets leave edge handling to the content, and the content's onBack receives
            // startService, while this screen's onBack is used only by the top bar.
            Scaffold(
                topBar = {
                    if (viewModel.showCompetitionTab.value) {
                        // The top bar title comes from filterText, not from the selected edition.
                        val title = viewModel.filterText.value
                        // Actions exist only with a selected edition: the title is its name or "",
                        // and the header image is its image resolved at SMALL size, falling back
                        // to the name and then "". The openBottomSheet callback writes its boolean
                        // argument into showSheet, which reopens the picker above.
                        val topBarActions = if (viewModel.getSelectedEdition() != null) {
                            getTopBarActions(
                                titleText = viewModel.getSelectedEdition()?.name ?: "",
                                headerImage = viewModel.getSelectedEdition()?.image?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
                                    ?: viewModel.getSelectedEdition()?.name ?: "",
                                bottomSheetState = sheetState,
                                openBottomSheet = { scope ->
                                    showSheet.value = scope
                                }
                            )
                        } else {
                            // With no edition selected the bar shows no actions.
                            emptyList()
                        }
                        // The top bar is fixed at 150 dp and draws sheetContent inside its
                        // additional content slot.
                        DetailTopBar(
                            title,
                            true,
                            topBarActions,
                            modifier = Modifier.size(150.dp),
                            additionalContent = { sheetContent.value() },
                            onBackPress = onBack
                        )
                    }
                },
                containerColor = Theme.colors.background,
                contentWindowInsets = WindowInsets(0, 0, 0, 0),
                content = { padding ->
                    RugbyTeamDetailScreenContent(
                        viewModel = viewModel,
                        padding = padding,
                        pullRefreshState = pullRefreshState,
                        isRefreshing = isRefreshing,
                        scope = scope,
                        scrollState = scrollState,
                        expandedStates = expandedStates,
                        onClickRelatedContent = onClickRelatedContent,
                        onPlayerClick = onPlayerClick,
                        onGameClick = onGameClick,
                        actions = actions,
                        onStadiumClick = onStadiumClick,
                        loginManager = loginManager,
                        analytics = telemetry,
                        navController = navController,
                        snackBarHostState = snackbarHostState,
                        onBack = startService,
                        onLoginClick = onLoginClick,
                        isLoadingSheet = isLoadingSheet,
                        uriHandler = uriHandler
                    )
                }
            )
        }
    }
}

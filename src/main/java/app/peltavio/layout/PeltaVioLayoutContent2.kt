/*
 * Renders the page for one `PeltaVioLayoutViewModel`. It shows an error view first, then an empty
 * view, and otherwise a pull-to-refresh, vertically scrolling stack of grids taken from the view
 * model's stats config. Each grid's modules are sent either to the football renderer or to the
 * generic `ShowModule`, according to their module family. Collapse state is shared across
 * recompositions through the caller's `sectionVisibility` map, which is keyed by module preset id.
 * When the view model has a match, a nested `PeltaVioLayoutContent` is layered over the grid stack
 * inside the same `Box`.
 */
package app.peltavio.layout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.content.PageLabels
import app.content.model.ClientType
import app.domain.grid.ModuleType
import app.domain.grid.ModuleFamily
import app.format.parseHexColor
import app.repository.AppError
import app.theme.MakerTheme
import app.ui.colors.ThemeColors
import app.theme.colors.DetailMatchColorsKey
import ui.error.EmptyView
import ui.error.ErrorView
import app.ui.generic.ShowModule
import app.login.LoginManager
import analytics.AnalyticsTracker
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PeltaVioLayoutContent(
    padding: PaddingValues,
    viewModel: PeltaVioLayoutViewModel,
    scrollState: ScrollState,
    sectionVisibility: SnapshotStateMap<String, Boolean>,
    tracker: AnalyticsTracker,
    navController: NavController,
    onCtaClick: () -> Unit,
    onBack: () -> Unit,
    adState: LoginManager,
    snackbarHostState: SnackbarHostState,
    onOpenMatch: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    pendingRefresh: MutableState<Boolean>,
    onError: () -> Unit
) {
    // The error check runs before the empty check, so a view model that reports both shows only
    // the error view.
    val errorStateContent = viewModel.hasError()

    if (errorStateContent) {
        // The flag is set during composition on both the error and empty paths, so the view model
        // counts as loaded even though no grid content is drawn.
        viewModel.isLoaded.value = true
        ErrorView(
            onDismiss = { viewModel.dismissOverlay() }
        )
    } else if (viewModel.isEmptyState()) {
        viewModel.isLoaded.value = true
        EmptyView(stringResource(R.string.no_results_available))
    } else {
        // If the stats config is still null, this branch emits nothing, and the screen stays blank
        // until the state value changes and triggers recomposition.
        val config = viewModel.statsState.value
        if (config != null) {
            // The pull-refresh indicator follows `viewModel.isLoading`, and a pull gesture calls
            // `resumeGrids()` to start the refresh.
            Box(
                modifier = Modifier
                    .padding(padding)
                    .pullRefresh(
                        state = rememberPullRefreshState(
                            refreshing = viewModel.isLoading,
                            onRefresh = { viewModel.resumeGrids() }
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                // The bottom padding is applied after `verticalScroll`, so the 38dp of space is
                // part of the scrollable content and sits below the last grid.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MakerTheme.colors.backgroundColor())
                        .verticalScroll(scrollState)
                        .padding(bottom = 38.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The page title is written on every composition of this column, so a config
                    // with `hideTitle` set always overwrites any earlier name with an empty
                    // string.
                    if (config.hideTitle) {
                        viewModel.pageTitle.value = ""
                    } else {
                        viewModel.pageTitle.value = config.name
                    }
                    val modules = config.grids
                    val session = viewModel.session

                    // Only render the grids when at least one of them has modules
                    if (modules.isNotEmpty() && modules.any { grid -> grid.modules.isNotEmpty() }) {
                        // Each grid gets its own column whose background is parsed from the grid's
                        // hex colour. If parsing returns null, the background falls back to
                        // `Color.Transparent`, and the page background shows through.
                        modules.forEach { rawGrid ->
                            val rawColorHex = rawGrid.gridConfig.colorConfig.backgroundColor
                            Column(
                                modifier = Modifier.background(parseHexColor(rawColorHex) ?: Color.Transparent),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                val rawGridModules = rawGrid.modules
                                rawGridModules.forEach { rawModule ->
                                    val moduleType = rawModule.moduleType.family()
                                    val modulePreset = rawModule.modulePreset
                                    // Only `WIDGET_CTA` modules are seeded, and only when their
                                    // preset id has no entry yet. This starts them collapsed
                                    // (false) without resetting a state the user has already
                                    // toggled.
                                    if (rawModule.moduleType == ModuleType.WIDGET_CTA) {
                                        if (sectionVisibility[modulePreset.id] == null) {
                                            sectionVisibility[modulePreset.id] = false
                                        }
                                    }
                                    // The module family, not the exact module type, chooses the
                                    // renderer. Every `FOOTBALL`-family module goes to
                                    // `showPeltaVioModules`, and every other family goes to
                                    // `ShowModule`.
                                    if (moduleType == ModuleFamily.FOOTBALL){
                                        // This call receives the view model's match, colour and
                                        // data states as snapshot values read here. A change in
                                        // any of them recomposes this call with the new values.
                                        showPeltaVioModules(
                                            tracker = tracker,
                                            navController = navController,
                                            item = rawModule,
                                            config = config,
                                            onModuleDataLoaded = { moduleId, headers ->
                                                viewModel.updateModuleState(rawModule, moduleId, headers)
                                            },
                                            onCtaClick = onCtaClick,
                                            onBack = onBack,
                                            moduleConfig = rawGrid.gridConfig,
                                            match = viewModel.getMatch(),
                                            isLiveGame = viewModel.errorState.value,
                                            session = session.config,
                                            gameCodeWS = viewModel.source,
                                            tabIndex = viewModel.initialTab,
                                            primaryColor = viewModel.primaryColor,
                                            secondaryColor = viewModel.secondaryColor,
                                            primaryTextColor = viewModel.primaryTextColor,
                                            secondaryTextColor = viewModel.secondaryTextColor,
                                            accentColor = viewModel.accentColor.value,
                                            onScrollToTop = {
                                                scope.launch { scrollState.animateScrollTo(0) }
                                            },
                                            onConfigRequest = { viewModel.loadConfig(context) },
                                            stageTeamsMap = viewModel.eventsMatchState.value,
                                            availableLayouts = viewModel.layoutsState.value,
                                            h2h = viewModel.h2hState.value,
                                            stageSeasonInfo = viewModel.brandingState.value,
                                            selectedTeamId = viewModel.selectedTeamId,
                                            competitionState = viewModel.campaignState.value,
                                            layoutState = viewModel.garroZaState.value,
                                            eventsDataResponse = viewModel.lineupState.value,
                                            statsDataResponse = viewModel.accumulatedStatsState.value,
                                            playersGamesFilter = viewModel.teamFilterState.value,
                                            isClub = viewModel.getCompetitionFormat() == ClientType.CLUB,
                                            hasLoginAccount = (session.accountDetails?.name?.length ?: 0) > 0,
                                            bgColor = parseHexColor(rawColorHex) ?: MakerTheme.colors.backgroundColor(),
                                            onPendingRefreshChange = remember {
                                                { refresh: Boolean -> pendingRefresh.value = refresh }
                                            }
                                        )
                                    }else{
                                        // `ShowModule` is given the shared scroll state and
                                        // collapse callbacks. The football path gets scroll-to-top
                                        // and pending-refresh callbacks instead.
                                        ShowModule(
                                            tracker = tracker,
                                            pageName = PageLabels.pageLabel(config),
                                            appConfig = session.config,
                                            metadataCollections = config.metadataCollections,
                                            navController = navController,
                                            adState = adState,
                                            item = rawModule,
                                            pendingRefresh = viewModel.pendingRefresh,
                                            campaignTabsConfig = config.tabsConfig,
                                            config = config,
                                            snackbarHostState = snackbarHostState,
                                            onOpenMatch = onOpenMatch,
                                            collapseState = sectionVisibility[modulePreset.id] ?: false,
                                            isLiveGame = viewModel.getMatch()?.matchId,
                                            onModuleDataLoaded = { moduleId, headers ->
                                                viewModel.updateModuleState(rawModule, moduleId, headers)
                                            },
                                            toggleCollapseState = remember {
                                                { hashKey: String ->
                                                    sectionVisibility[hashKey] = !(sectionVisibility[hashKey] ?: false)
                                                }
                                            },
                                            onLoadedList = {},
                                            onLoadedStory = {},
                                            onCtaClick = onCtaClick,
                                            moduleConfig = rawGrid.gridConfig,
                                            scrollState = scrollState,
                                        )
                                    }
                                }
                            }
                        }
                        // The effect is keyed on the section count. It starts `loadGrids(config)`
                        // when it first enters composition and starts it again whenever
                        // `sections.size` changes. A config change with the same count does not
                        // restart it.
                        LaunchedEffect(viewModel.sections.size) {
                            viewModel.loadGrids(config)
                        }
                    } else {
                        // This branch runs when the grid list is empty or every grid has an empty
                        // module list. It shows a client error with code 0, and dismissing it
                        // calls `reloadViewModel()`.
                        ErrorView(
                            errorState = AppError.ClientError("module list empty", 0),
                            onDismiss = { viewModel.reloadViewModel() }
                        )
                    }
                }
                // A nested `PeltaVioLayoutContent` is drawn only while `getMatch()` is non-null.
                // Because the `Box` aligns to the top start, it is placed over the scrolling
                // column rather than below it.
                viewModel.getMatch()?.let {
                    // The nested content is wrapped in `DetailMatchColorsKey` with the theme's
                    // colour overrides and the session's two hero-football settings.
                    DetailMatchColorsKey(
                        MakerTheme.colorsOverrides,
                        viewModel.session.config.accessibilityHeroFootball,
                        viewModel.session.config.overlayHeroFootball,
                    ) {
                        // The match from `let` is passed as `it`, together with the same
                        // pending-refresh state, view model and error callback that this function
                        // received.
                        PeltaVioLayoutContent(pendingRefresh, viewModel, it, onError)
                    }
                }
            }
        }
    }
}

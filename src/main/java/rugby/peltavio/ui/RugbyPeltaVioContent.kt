/*
 * Renders a page's grids as one vertically scrolling column, turning each module into either a
 * rugby match-centre view or a shared common module. The class keeps the screen's state holders
 * and callbacks as fields, and invoke reads them on every composition. It sets the selected tab,
 * seeds the CTA flags that common modules later read, and builds per-module helpers and colors
 * from the view model. Rugby modules receive match data, team colors and a scroll-to-top action,
 * while the rest receive login and CTA state. A LaunchedEffect calls setGridsCoroutine with the
 * page on entry and again each time the loaded-grid count changes.
 */
package rugby.peltavio.ui

import app.async.Async
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.content.model.ClientType
import app.domain.grid.GridConfig
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.login.LoginManager
import app.content.PageLabels
import app.format.colorToHexString
import app.repository.AppError
import app.logging.AppLogger
import app.rugby.peltavio.showPeltaVioModules
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.rugby.stats.RugbyMatchStatsMap
import app.theme.MakerTheme
import app.format.parseHexColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rugby.RugbyEventList
import rugby.RugbyEventsMatch
import rugby.RugbyLineup

/**
 * Holds everything invoke needs across recompositions: ctaStates is owned by the caller and keyed
 * by module preset id, isVisible is written from the rugby modules' scroll reports, and strings is
 * the coroutine scope that runs the scroll-to-top animation.
 */
class RugbyPeltaVioContent(
    val scrollState: ScrollState,
    val viewModel: RugbyPeltaVioLayoutViewModel,
    val layoutData: PageConfig,
    val ctaStates: SnapshotStateMap<String, Boolean>,
    val eventHandler: AnalyticsTracker,
    val navController: NavController,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val launcher: Async<AppError, RugbyEventsMatch>,
    val userState: LoginManager,
    val snackbarHostState: SnackbarHostState,
    val onDismiss: () -> Unit,
    val context: Context,
    val strings: CoroutineScope,
    val isVisible: MutableState<Boolean>
) {
    /**
     * Each recomposition repeats the steps below in order, so the writes to the view model and to
     * ctaStates happen again every time the page recomposes.
     */
    @Composable
    operator fun invoke(p1: BoxScope) {
        run {
            val page = layoutData
            // This scroll state is the one the rugby modules' back action animates to the top; the
            // empty PaddingValues adds no padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .background(MakerTheme.colors.mainBackground)
                    .verticalScroll(scrollState)
                    .padding(PaddingValues()),
            ) {
                // Runs during composition, so the selected tab follows the page on every pass: an
                // empty string when the title is hidden, otherwise the page name.
                if (page.hideTitle) {
                    viewModel.tabSelected.value = ""
                } else
                    viewModel.tabSelected.value = page.name
                // any is false on an empty list, so this renders nothing unless at least one grid
                // has a module; the LaunchedEffect below still runs either way, since it sits
                // outside this column.
                if (page.grids.isNotEmpty() && page.grids.any { it.modules.isNotEmpty() }) {
                    page.grids.forEach { grid ->
                        val backgroundColorHex: String = grid.gridConfig.backgroundGridColor.hex
                        grid.modules.forEach { module1 ->
                            when (module1.moduleType) {
                                // Only a missing entry is seeded, so a flag already set to true
                                // survives recomposition; modules sharing a preset id share one
                                // flag, which the common branch passes on as loginAuthState.
                                ModuleType.WIDGET_CTA -> {
                                    // initialize to false when not set yet
                                    if (ctaStates[module1.modulePreset.id] == null) {
                                        ctaStates[module1.modulePreset.id] = false
                                    }
                                }

                                else -> null
                            }

                            // Each module gets its own full-width column painted with the grid
                            // color, or transparent when the hex does not parse to a color.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(backgroundColorHex.parseHexColor() ?: Color.Transparent)
                            ) {
                                // Every RUGBY-family module goes to showPeltaVioModules; all
                                // others go to showCommonModule, which is told the login prompt is
                                // visible only when the user is not logged in and login is
                                // enabled, and which gets the module's CTA flag or false.
                                when (module1.moduleType.family()) {
                                    ModuleFamily.RUGBY -> {
                                        // The match and the state values below are read from the
                                        // view model at composition time and forwarded unchanged;
                                        // getMatch can return null, which the team color lookups
                                        // handle with safe calls.
                                        val matchData = viewModel.getMatch()
                                        val stats: RugbyMatchStatsMap? =
                                            viewModel.lineups.value
                                        val graph =
                                            viewModel.barsStats.value
                                        val historical: RugbyGeneralHeadToHeadModel? =
                                            viewModel.comments.value
                                        val players: RugbyLineup? =
                                            viewModel.events.value
                                        val events: RugbyEventList? =
                                            viewModel.playersStats.value
                                        val gridConfig: GridConfig? = grid.gridConfig
                                        val appConfig: AppConfig = viewModel.session.appConfig
                                        val origin: String = viewModel.source.value
                                        val tabName: String? = viewModel.initialTab
                                        // Falls back to NONE when the session has no products or
                                        // no client type, which selects the two-team color branch
                                        // below.
                                        val sportClientType =
                                            viewModel.session.products?.sportClientType
                                                ?: ClientType.NONE
                                        // colorOne of each team's palette, or null when the match,
                                        // team or palette is missing; nulls are replaced by the
                                        // button color below.
                                        val localTeamHex =
                                            viewModel.getMatch()?.homeTeam?.palette?.colorOne
                                        val visitorTeamHex =
                                            viewModel.getMatch()?.awayTeam?.palette?.colorOne
                                        val theme = MakerTheme.colors
                                        // Hex string of the theme's primary button color,
                                        // lowercased, used as the fallback team color.
                                        val styleButton =
                                            theme.buttons.primary
                                                .let { colorToHexString(it) }
                                                .lowercase()
                                        // The first value is the home color; for CLUB the second
                                        // is always the button color, otherwise it is the away
                                        // color. For example, a CLUB match with home colorOne
                                        // "#0a3d91" gives ("#0a3d91", button hex), while a LEAGUE
                                        // match with no palettes gives the button hex twice.
                                        val teamColor =
                                            try {
                                                when (sportClientType) {
                                                    ClientType.CLUB -> Pair(
                                                        localTeamHex ?: styleButton,
                                                        styleButton
                                                    )

                                                    ClientType.LEAGUE, ClientType.NONE -> Pair(
                                                        localTeamHex ?: styleButton,
                                                        visitorTeamHex ?: styleButton
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                // Only errors raised inside the when are caught,
                                                // since styleButton is computed before the try; on
                                                // failure an empty-string pair is passed on after
                                                // this log.
                                                AppLogger.error("RUGBY MATCH CENTER ERROR TO GET COLOR")
                                                Pair("", "")
                                            }
                                        // Passed to showPeltaVioModules as teamColor, while the
                                        // computed pair goes in as products.
                                        val xgColor: Color? =
                                            viewModel.teamColor.value
                                        // falls back to the theme color when the grid has no color
                                        val minuteColor: Color =
                                            backgroundColorHex.parseHexColor()
                                                ?: MakerTheme.colors.mainBackground
                                        // A new saver and a new locale updater are built on every
                                        // composition for this module; each wraps the view model,
                                        // and the updater also wraps the context, for the rugby
                                        // modules to call.
                                        val handleModuleState = ModuleStateSaver(
                                            viewModel,
                                            module1
                                        )
                                        val changeLocale =
                                            LocaleConfigUpdater(
                                                viewModel,
                                                context
                                            )
                                        // Launches on the strings scope because animateScrollTo
                                        // suspends; calling the lambda returns the launched Job
                                        // and scrolls the whole page column back to the top.
                                        val goBackFromModule = {
                                            strings.launch {
                                                scrollState.animateScrollTo(0)
                                            }
                                        }
                                        // reportScroll stores each reported value in isVisible, so
                                        // the caller sees it through its MutableState.
                                        showPeltaVioModules(
                                            eventHandler = eventHandler,
                                            navController = navController,
                                            moduleData = module1,
                                            layoutData = layoutData,
                                            saveStatesModule = handleModuleState,
                                            onPrimaryAction = onPrimaryAction,
                                            onSecondaryAction = onSecondaryAction,
                                            gridConfig = gridConfig,
                                            matchData = matchData,
                                            stats = stats,
                                            graph = graph,
                                            historical = historical,
                                            session = appConfig,
                                            source = origin,
                                            initialTab = tabName,
                                            products = teamColor,
                                            teamColor = xgColor,
                                            changeLocale = changeLocale,
                                            selectView = goBackFromModule,
                                            reportScroll = { isVisible.value = it },
                                            appError = launcher,
                                            events = events,
                                            peltaVio = players,
                                            minuteColor = minuteColor
                                        )
                                    }

                                    else -> ShowCommonModules.showCommonModule(
                                        eventHandler = eventHandler,
                                        layoutDataName = PageLabels.pageLabel(page),
                                        session = viewModel.session.appConfig,
                                        gridConfigs = page.metadataCollections,
                                        navController = navController,
                                        isLoginVisible = !userState.isLogged &&
                                            userState.isEnabled,
                                        moduleData = module1,
                                        filters = page.filters,
                                        appConfig = page,
                                        snackbarHostState = snackbarHostState,
                                        onSecondaryAction = onDismiss,
                                        loginAuthState = ctaStates[module1.modulePreset.id] ?: false,
                                        saveStatesModule = ModuleStateSaverAlt(
                                            viewModel, module1
                                        ),
                                        ctaStates = { str ->
                                            ctaStates.selectWithHashKey(
                                                str
                                            )
                                        },
                                        onPrimaryAction = onPrimaryAction,
                                        gridConfig = grid.gridConfig,
                                        sessionProduct = userState.isLogged
                                    )

                                }
                            }
                        }
                    }
                }
            }
            // Keyed on loadedGrids.size: it calls setGridsCoroutine with the page on first
            // composition and again whenever the count changes, cancelling an earlier call that is
            // still running.
            LaunchedEffect(key1 = viewModel.loadedGrids.size) {
                viewModel.setGridsCoroutine(page)
            }
        }
    }

}

/*
 * Draws the preview page from a loaded page config and a view model. An error gets a retry view,
 * and a page with nothing to show gets an empty view. Otherwise a scrolling column draws each grid
 * in order, either as a tab row with a horizontal pager or as its modules. Each module is wired to
 * helpers that write into the shared expanded-items map and the bottom-bar and drawer slots. After
 * the grids, the page's access control adds an info card, a password dialog or an
 * exclusive-content warning.
 */
package app.preview

import analytics.AnalyticsTracker
import app.domain.grid.ModuleSectionType
import app.domain.grid.PageConfig
import app.theme.MakerTheme
import app.login.LoginManager
import app.theme.AppTheme
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import ui.error.EmptyView
import ui.error.ErrorView
import java.util.Calendar
import ads.ui.ShowAds
import app.content.ColorContrast
import app.content.PreviewDialog
import app.content.PreviewInfoCard
import app.content.displayExclusiveContentWarning
import app.domain.grid.AccessStatus
import app.format.parseHexColor
import app.mapping3.DateUtils.parseDate as getTimeAfterUTCFormat
import app.theme.tabRowStyle
import app.ui.generic.ShowModule
import app.ui.tabs.PreviewTabRow

/**
 * Holds the screen's inputs as constructor values; invoke must run inside composition.
 * expandedItems is keyed by module preset id and is shared by every module, and the two
 * MutableState slots let modules set bottom-bar and drawer content.
 */
internal class PreviewAppScreenContent(
    private val viewModel: PreviewAppViewModel,
    private val scrollState: ScrollState,
    private val pagePreview: PageConfig,
    private val pageUseCases: AnalyticsTracker,
    private val title: String,
    private val pageId: String,
    private val navController: NavController,
    private val expandedItems: SnapshotStateMap<String, Boolean>,
    private val eventTracker: LoginManager,
    private val snackbarHostState: SnackbarHostState,
    private val onBack: () -> Unit,
    private val bottomBarContent: MutableState<(@Composable () -> Unit)?>,
    private val drawerContent: MutableState<(@Composable () -> Unit)?>,
) {
    @Composable
    fun invoke() {
        // Errors are checked before emptiness, so a failed load shows retry rather than the empty
        // view. hasNoResults is true only for a successful non-null page whose grids all lack
        // modules and tabs. A page with zero grids also counts as empty, because all on an empty
        // list is true.
        when {
            viewModel.hasError() -> {
                ErrorView(
                    onRetry = RetryPagePreviewClick(
                        viewModel,
                        title,
                        pageId,
                        pageUseCases,
                    ),
                )
            }

            viewModel.hasNoResults() -> {
                EmptyView(text = stringResource(R.string.no_results_available))
            }

            else -> {
                // The same scrollState is passed to pager pages and modules, so they can see or
                // drive this column's scroll position.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .background(MakerTheme.LocalDesignSystem.current.getPageBackground())
                        .fillMaxSize()
                        .verticalScroll(state = scrollState),
                ) {
                    for (i in pagePreview.grids) {
                        val style = i.gridConfig
                        val backgroundColor = style.colorConfig.backgroundColor
                        // Computed once per grid and reused as the tab row's text color.
                        val contrastTextColor =
                            ColorContrast.resolveTextColor(style, "TEXT_STRONG")

                        // Called once per grid, so a page with three grids makes three top ad
                        // calls.
                        ShowAds(navController, "top")
                        // A background string that parseHexColor cannot read gives null, and the
                        // transparent fallback lets the page background show through.
                        androidx.compose.foundation.layout.Column(
                            modifier = Modifier.background(
                                parseHexColor(backgroundColor) ?: Color.Transparent,
                            ),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            val listIsNotEmpty = i.tabs.isNotEmpty()
                            val isTabType = i.sectionType == ModuleSectionType.TAB
                            // A TAB section with an empty tab list falls through to the module
                            // branch and renders its modules instead.
                            if (isTabType && listIsNotEmpty) {
                                // The scope is handed to the tab row content so tab selection can
                                // drive the pager from a coroutine.
                                val coroutineScope = rememberCoroutineScope()
                                val pagerState = rememberPagerState(
                                    pageCount = ListSizeProvider(i),
                                )

                                PreviewTabRow(
                                    style = tabRowStyle(),
                                    backgroundColor = parseHexColor(backgroundColor),
                                    textColor = contrastTextColor,
                                    indicatorColor = ColorContrast.colorIfContrastOk(
                                        color = AppTheme.colors().brand().primary(),
                                        bgColor = backgroundColor,
                                    ),
                                    tabs = {
                                        PagerContent(
                                            pagerState,
                                            i,
                                            viewModel,
                                            coroutineScope,
                                        )
                                    },
                                )
                                // Every page is given the whole section and draws the tab of its
                                // index.
                                HorizontalPager(state = pagerState) { page ->
                                    PagerPageContent(
                                        comparatorData = i,
                                        selectedKeys = expandedItems,
                                        analyticsTracker = pageUseCases,
                                        viewModel = viewModel,
                                        pageConfig = pagePreview,
                                        navController = navController,
                                        loginManager = eventTracker,
                                        snackbarHostState = snackbarHostState,
                                        click = onBack,
                                        scrollState = scrollState,
                                        extraContentState = bottomBarContent,
                                        pagerScope = this,
                                        it = page,
                                    )
                                }
                            } else {
                                // Each module is rendered with its own helpers, while all of them
                                // share the screen-level state holders.
                                i.modules.forEach {
                                    val appConfig = viewModel.session.config
                                    val collections = pagePreview.metadataCollections
                                    val tabsConfig = pagePreview.tabsConfig
                                    // A module id missing from the map reads as false, so modules
                                    // start collapsed until toggled.
                                    val isExpanded =
                                        (expandedItems.get(it.modulePreset.id)) ?: false
                                    // Not remembered, so a new recorder for this module is built
                                    // on every recomposition.
                                    val moduleViewModel = ModuleStateRecorder(viewModel, it)
                                    // The remembered helpers wrap only the shared map and state
                                    // slots, not the module, so every module's instance points at
                                    // the same holders.
                                    val moduleToggle =
                                        remember {
                                            HashKeyToggler(
                                                expandedItems,
                                            )
                                        }
                                    // Rebuilt on each recomposition, unlike the remembered helpers
                                    // around it.
                                    val actionsUpdater =
                                        ActionsUpdater(
                                            viewModel,
                                        )
                                    val extraContentUpdater =
                                        remember {
                                            ExtraContentUpdater(
                                                bottomBarContent,
                                            )
                                        }
                                    val drawerSetter =
                                        remember {
                                            PreviewStateSetter(
                                                drawerContent,
                                            )
                                        }
                                    // Arguments are positional, so their order must match
                                    // ShowModule's parameter list exactly.
                                    ShowModule(
                                        pageUseCases,
                                        null,
                                        appConfig,
                                        collections,
                                        navController,
                                        eventTracker,
                                        it,
                                        false,
                                        tabsConfig,
                                        pagePreview,
                                        snackbarHostState,
                                        onBack,
                                        isExpanded,
                                        null,
                                        moduleViewModel,
                                        moduleToggle,
                                        actionsUpdater,
                                        extraContentUpdater,
                                        drawerSetter,
                                        { if (eventTracker.isEnabled) eventTracker.api().navigateToSplash(navController) },
                                        i.gridConfig,
                                        scrollState,
                                    )
                                }
                            }
                        }
                    }

                    // Keyed on the grid count, so the effect reruns (cancelling any earlier run)
                    // each time setGrids changes the number of items, and not when grids change in
                    // place.
                    LaunchedEffect(viewModel.items.size) {
                        PreviewGridsSuspend(
                            viewModel = viewModel,
                            screen = pagePreview,
                        )
                    }
                }

                // These overlays are emitted after the scrolling column, as its siblings in the
                // parent layout.
                val accessControl = pagePreview.accessControl
                val isFeatureActive = accessControl.accessControlActiveAfterExpired
                // Yields true only for a non-empty date that parses and is at or before now. An
                // empty string or an unparseable date gives false. For example, a date of
                // yesterday gives true and a date of tomorrow gives false.
                val isAfterExpirationDate = accessControl.accessControlExpirationDate.let {
                    if (it.isNotEmpty()) {
                        val now = Calendar.getInstance().time
                        getTimeAfterUTCFormat(it)?.let { date ->
                            date.before(now) || date == now
                        } ?: false
                    } else {
                        false
                    }
                }
                // The card needs both a passed expiration date and the flag that keeps access
                // control active after expiry.
                if (isAfterExpirationDate &&
                    isFeatureActive
                ) {
                    PreviewInfoCard(access = accessControl)
                }

                // The password dialog is only offered while the page has not expired yet
                val expirationDate = accessControl.accessControlExpirationDate
                // An empty date always allows the dialog branch; otherwise the date must be
                // strictly after now. A date equal to now counts as expired above and not here, so
                // the card and the dialog never both qualify at the same instant.
                if (expirationDate.isEmpty() ||
                    getTimeAfterUTCFormat(expirationDate)!! > Calendar.getInstance().time
                ) {
                    // Remembered so the typed text survives recomposition. The same state goes to
                    // the dialog and to SubmitPasswordAction, so the submit reads what the user
                    // entered.
                    val password = remember { mutableStateOf("") }
                    // isLoadingEnabled starts true (and reset sets it back), so a restricted page
                    // shows the dialog until the view model clears that flag.
                    if (viewModel.isLoadingEnabled &&
                        accessControl.status.type == AccessStatus.RESTRICTED.type
                    ) {
                        PreviewDialog(
                            access = pagePreview.accessControl,
                            password = password,
                            isError = viewModel.isError,
                            onSubmit = SubmitPasswordAction(viewModel, password),
                        )
                    }
                }

                // exclusiveContent is nullable, and null is treated like false.
                if (pagePreview.exclusiveContent == true) {
                    // A missing user, a null token or an empty token all show the warning; its
                    // login and register callbacks do nothing here.
                    if (viewModel.session.user?.token?.isNotEmpty() != true) {
                        displayExclusiveContentWarning(
                            config = viewModel.session.config,
                            onLoginClick = NoOpAction,
                            onRegisterClick = NoOpCallback,
                            pageUseCases,
                        )
                    }
                }
            }
        }
    }
}

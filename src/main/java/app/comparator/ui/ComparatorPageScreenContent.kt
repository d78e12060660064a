/*
 * Draws the comparator page body from view-model state. It shows an error view, an empty view, or,
 * once a selected page exists, a pull-to-refresh box. Inside that box a padded column holds the
 * top ad and then one of three things: a swipe-locked tab pager, a single
 * ComparatorPageContentScreen, or an error view when the page has no modules. Overlays stacked
 * after the column depend on the page's opening date, access status and exclusivity.
 */
package app.comparator.ui

import ads.ui.ShowAds
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.content.displayExclusiveContentWarning
import app.content.PreviewDialog
import app.content.PreviewInfoCard
import app.domain.grid.AccessStatus
import app.domain.grid.ComparatorMode
import app.mapping3.DateUtils
import app.repository.AppError
import app.theme.AppTheme
import com.weldaria.maker.common.R
import overrides.ColorsOverridesTheme
import app.login.LoginManager as StringProvider
import ui.error.EmptyView
import ui.error.ErrorView
import java.util.Calendar

/**
 * Every dependency is taken through the constructor, so invoke needs only the scaffold padding.
 * The two MutableState parameters belong to the caller and are shared with it rather than copied.
 */
class ComparatorPageScreenContent(
    private val viewModel: ComparatorPageViewModel,
    private val context: Context,
    private val onNavigateBack: () -> Unit,
    private val onOpenMenu: () -> Unit,
    private val eventTracker: AnalyticsTracker,
    private val navController: NavController,
    private val isSheetVisible: MutableState<Boolean>,
    private val stringProvider: StringProvider,
    private val snackbarHostState: SnackbarHostState,
    private val onRetryClick: () -> Unit,
    private val contentSlot: (@Composable () -> Unit) -> Unit,
    private val contentState: MutableState<@Composable () -> Unit>
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The error check comes before the empty check. Retry uses the same refresh lambda as
        // pull-to-refresh below.
        if (viewModel.hasError()) {
            ErrorView(onRetry = RefreshComparatorLambda(viewModel, context))
        } else if (viewModel.hasNoResults()) {
            EmptyView(stringResource(R.string.no_results_available))
        } else {
            // The comparator's own page (the route's pageId); the pager's other tab shows the
            // page its module links to (viewModel.page). While it is null nothing is drawn, not
            // even the empty view.
            val page = viewModel.selectedPage.value
            if (page != null) {
                // The refresh indicator follows viewModel.isRefreshing, so it stays shown until
                // the view model clears that flag.
                Box(
                    modifier = Modifier.pullRefresh(
                        rememberPullRefreshState(viewModel.isRefreshing.value, RefreshComparatorLambda(viewModel, context))
                    )
                ) {
                    val access = page.access
                    Column(modifier = Modifier.padding(innerPadding)) {
                        ShowAds(navController, "top")
                        Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
                            // The title is written into view-model state during composition, so it
                            // follows the current page on every recomposition of this column.
                            // hideTitle blanks it to an empty string.
                            if (page.hideTitle) {
                                viewModel.pageTitle.value = ""
                            } else {
                                viewModel.pageTitle.value = page.title
                            }
                            val modules = page.modules
                            // Content is shown only when at least one module has items or a first section with entries
                            if (modules.isNotEmpty()) {
                                // Because the key is Unit, page-view tracking runs once each time
                                // this branch enters composition, not on every recomposition.
                                LaunchedEffect(Unit, PageViewTrackingEffect(eventTracker, page))
                                // showTabs is nullable, so null counts as false. Tabs that are
                                // null or empty fall back to the single-screen path.
                                if (viewModel.showTabs.value == true && !viewModel.tabs.value.isNullOrEmpty()) {
                                    val coroutineScope = rememberCoroutineScope()
                                    // The pager starts on index 0 for the PLAYERS comparator type
                                    // and on index 1 for any other type, with no offset. The page
                                    // count is read through TabsPageCount.
                                    val pagerState = rememberPagerState(
                                        if (viewModel.comparatorType == ComparatorMode.PLAYERS.key) "0".toInt() else "1".toInt(),
                                        0f,
                                        TabsPageCount(viewModel)
                                    )
                                    Column {
                                        ColorsOverridesTheme(AppTheme.colorsOverrides) {
                                            ComparatorPagerLambda(pagerState, viewModel, coroutineScope)()
                                        }
                                        // Swiping is disabled, so the visible page changes only
                                        // when code moves pagerState, for example through the
                                        // coroutine scope handed to ComparatorPagerLambda.
                                        HorizontalPager(state = pagerState, userScrollEnabled = false) { pageIndex ->
                                            ComparatorPagerPage(
                                                pageIndex,
                                                viewModel,
                                                page,
                                                isSheetVisible,
                                                eventTracker,
                                                navController,
                                                stringProvider,
                                                snackbarHostState,
                                                onNavigateBack,
                                                onRetryClick,
                                                contentSlot,
                                                contentState
                                            )
                                        }
                                    }
                                } else {
                                    val contentUpdater = remember { ContentStateSetter(contentState) }
                                    // Without tabs there is no pager, so the pager state, drag
                                    // state and players screen are passed as null. Because
                                    // isSheetVisible is read here, a change in sheet visibility
                                    // recomposes this screen.
                                    ComparatorPageContentScreen(
                                        state = null,
                                        dragState = null,
                                        page = page,
                                        navigator = eventTracker,
                                        session = viewModel.session.config,
                                        navController = navController,
                                        sheetState = stringProvider,
                                        isRefreshing = viewModel.refreshing,
                                        snackbarHostState = snackbarHostState,
                                        onBack = onNavigateBack,
                                        onDone = onRetryClick,
                                        tab = viewModel.getSelectedTab(),
                                        data = viewModel.pageData.value,
                                        loading = isSheetVisible.value,
                                        playersScreen = null,
                                        moduleStatePut = ModuleStatePutLambda(viewModel),
                                        actionsUpdater = ActionsUpdater(viewModel),
                                        contentState = contentUpdater,
                                        contentLambda = contentSlot
                                    )
                                    // The effect is keyed on the module count, so it restarts only
                                    // when viewModel.modules changes size.
                                    LaunchedEffect(viewModel.modules.size) { LoadGridsSuspendLambda(viewModel, page) }
                                }
                            } else {
                                // Retry is hidden only when the opening date has arrived and
                                // access is not closed. For example, a past date with isClosed
                                // false passes null as onRetry, while an empty date or a future
                                // date keeps retry. A non-empty date that parseDate cannot read
                                // throws at the !! assertion.
                                val hideRetry = if (access.openingDate.length > 0) {
                                    val date = DateUtils.parseDate(access.openingDate)!!
                                    date.compareTo(Calendar.getInstance().time) <= 0 && !access.isClosed
                                } else {
                                    false
                                }
                                // A page without modules is reported as a client error with code 0
                                // rather than through the empty view.
                                ErrorView(
                                    error = AppError.ClientError("module list empty", 0),
                                    onRetry = if (hideRetry) null else RefreshComparatorLambda(viewModel, context)
                                )
                            }
                        }
                    }
                    // These overlays follow the column inside the Box, so they are drawn over the
                    // content. The info card appears once the date has passed and access is
                    // closed, which is the closed counterpart of the hidden-retry case above.
                    val openingDate = access.openingDate
                    if (openingDate.length > 0) {
                        val date = DateUtils.parseDate(openingDate)!!
                        if (date.compareTo(Calendar.getInstance().time) <= 0 && access.isClosed) {
                            PreviewInfoCard(access)
                        }
                    }
                    // The access dialog applies only while the opening date is unset or still in the future
                    if (openingDate.isEmpty() ||
                        DateUtils.parseDate(openingDate)!!.compareTo(Calendar.getInstance().time) > 0
                    ) {
                        // The typed code is remembered across recompositions and shared by the
                        // dialog and the submit action. It is discarded whenever this date branch
                        // leaves composition.
                        val accessCode = remember { mutableStateOf("") }
                        // Statuses are compared by key. The dialog needs both the showAccessDialog
                        // flag and a RESTRICTED page.
                        if (viewModel.showAccessDialog.value && access.status.key == AccessStatus.RESTRICTED.key) {
                            PreviewDialog(
                                page.access,
                                accessCode,
                                viewModel.isAccessCodeError.value,
                                onSubmit = AccessCodeSubmitAction(viewModel, accessCode)
                            )
                        }
                    }
                    // An isExclusive value of null counts as false. The warning is composed only
                    // for guest sessions and comes last, so it sits above every other layer.
                    if (page.isExclusive == true) {
                        if (viewModel.session.settings.isGuestSession) {
                            displayExclusiveContentWarning(
                                viewModel.session.config,
                                onNavigateBack,
                                onOpenMenu,
                                eventTracker
                            )
                        }
                    }
                }
            }
        }
    }
}

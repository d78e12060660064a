package app.comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.domain.grid.PageConfig
import app.login.LoginManager

/**
 * One page of the comparator's tabbed pager: the comparator page [page] as the untabbed screen
 * shows it (ComparatorPageContentScreen with the view model's selected tab and competition). Every
 * page of the pager ([pageIndex]) shows the same page config; the tabs only move the pager.
 */
@Composable
fun ComparatorPagerPage(
    pageIndex: Int,
    viewModel: ComparatorPageViewModel,
    page: PageConfig,
    isSheetVisible: MutableState<Boolean>,
    eventTracker: AnalyticsTracker,
    navController: NavController,
    stringProvider: LoginManager,
    snackbarHostState: SnackbarHostState,
    onNavigateBack: () -> Unit,
    onRetryClick: () -> Unit,
    contentSlot: (@Composable () -> Unit) -> Unit,
    contentState: MutableState<@Composable () -> Unit>,
) {
    val contentUpdater = remember { ContentStateSetter(contentState) }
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
}

package app.comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.domain.grid.PageConfig
import app.login.LoginManager

/**
 * One page of the comparator's tabbed pager, as [ComparatorPagerContent3] draws it: page 0 the
 * players' comparison, page 1 the teams'. The tab of the comparator's own mode shows [page]; the
 * other tab shows the page the comparator module links to for it.
 */
@Composable
fun PagerScope.ComparatorPagerPage(
    pageIndex: Int,
    viewModel: ComparatorPageViewModel,
    page: PageConfig,
    isSheetVisible: MutableState<Boolean>,
    eventTracker: AnalyticsTracker,
    navController: NavController,
    loginManager: LoginManager,
    snackbarHostState: SnackbarHostState,
    onNavigateBack: () -> Unit,
    onRetryClick: () -> Unit,
    contentSlot: (@Composable () -> Unit) -> Unit,
    contentState: MutableState<@Composable () -> Unit>,
) = with(
    ComparatorPagerContent3(
        viewModel, page, isSheetVisible, eventTracker, navController, loginManager,
        snackbarHostState, onNavigateBack, onRetryClick, contentSlot, contentState
    )
) { invoke(pageIndex) }

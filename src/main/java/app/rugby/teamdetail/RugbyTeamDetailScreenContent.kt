/*
 * Chooses what the rugby team detail screen shows: an error view, an empty view, or
 * pull-to-refresh content with a sticky team header. The class holds the callbacks and state the
 * body needs and renders them through its invoke operator, given the scaffold's inner padding. The
 * top-level function of the same name turns the layout screen's nullable action list into a
 * non-null list without null entries. It passes the player callback on only for non-null ids, then
 * builds the class and invokes it at once. Both retry and pull-to-refresh reload through the view
 * model's getCompetitionList.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.content.model.LinkTarget
import kotlinx.coroutines.CoroutineScope
import app.login.LoginManager
import analytics.AnalyticsTracker
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import teamdetail.StickyHeaderTeamDetail
import ui.error.EmptyView
import ui.error.ErrorView
import com.weldaria.maker.common.R

/**
 * Most constructor values are forwarded unchanged to TeamDetailRefreshContent; pullToRefreshState
 * and isRefreshing drive the refresh box, and isLoadingSheet also sets the sticky header's
 * visibility.
 */
class RugbyTeamDetailScreenContent(
    private val viewModel: RugbyTeamDetailViewModel,
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val expandedStates: SnapshotStateMap<String, Boolean>,
    private val onTeamSelected: (String, String) -> Unit,
    private val onQueryChanged: (String?) -> Unit,
    private val onGameSelected: (RugbyGamesItem) -> Unit,
    private val actions: List<Function2<RugbyTicketButton, LinkTarget, Unit>>,
    private val onTabChanged: (String) -> Unit,
    private val trackingHelper: LoginManager,
    private val analytics: AnalyticsTracker,
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val isLoadingSheet: MutableState<Boolean>,
    private val uriHandler: UriHandler,
) {
    @Composable
    operator fun invoke(innerPaddings: PaddingValues) {
        // Branch order matters: an error wins over an empty result, and content renders only when
        // neither holds and an edition is selected.
        when {
            viewModel.hasError() -> {
                // Both the error and empty branches set showCompetitionTab to true while composing
                // that branch.
                viewModel.showCompetitionTab.value = true
                // Retry reloads the competition list directly rather than calling onRetry, which
                // only reaches the content through forwarding.
                ErrorView(
                    onRetry = { this.viewModel.getCompetitionList() },
                )
            }

            // Reached only when there is no error; it shows the no-results message.
            viewModel.isEmpty() -> {
                viewModel.showCompetitionTab.value = true
                EmptyView(
                    stringResource(R.string.no_results_available),
                )
            }

            else -> {
                // With no selected edition this branch draws nothing, neither the refresh box nor
                // the header. Pulling to refresh sets isRefreshing to true before reloading, so
                // the indicator shows at once.
                viewModel.selectedEdition.value?.let { currentEdition ->
                    PullToRefreshBox(
                        isRefreshing = isRefreshing.value,
                        onRefresh = {
                            isRefreshing.value = true
                            this.viewModel.getCompetitionList()
                        },
                        modifier = Modifier.padding(PaddingValues()),
                        state = pullToRefreshState,
                    ) {
                        // The content object is built with every forwarded value and the current
                        // edition, then invoked with the refresh box's BoxScope.
                        TeamDetailRefreshContent(
                            scrollState,
                            innerPaddings,
                            this@RugbyTeamDetailScreenContent.viewModel,
                            currentEdition,
                            this@RugbyTeamDetailScreenContent.expandedStates,
                            this@RugbyTeamDetailScreenContent.onTeamSelected,
                            this@RugbyTeamDetailScreenContent.onQueryChanged,
                            this@RugbyTeamDetailScreenContent.onGameSelected,
                            this@RugbyTeamDetailScreenContent.actions,
                            this@RugbyTeamDetailScreenContent.onTabChanged,
                            this@RugbyTeamDetailScreenContent.trackingHelper,
                            this@RugbyTeamDetailScreenContent.analytics,
                            this@RugbyTeamDetailScreenContent.navController,
                            this@RugbyTeamDetailScreenContent.snackbarHostState,
                            this@RugbyTeamDetailScreenContent.onBack,
                            this@RugbyTeamDetailScreenContent.onRetry,
                            this@RugbyTeamDetailScreenContent.isLoadingSheet,
                            this@RugbyTeamDetailScreenContent.uriHandler,
                        )(this)
                    }

                    // The sticky header is emitted after the refresh box, and only when
                    // getTeamInfoData returns non-null; its visibility follows isLoadingSheet.
                    viewModel.getTeamInfoData()?.let { mHeaderTeam ->
                        StickyHeaderTeamDetail(
                            team = mHeaderTeam,
                            visible = isLoadingSheet.value,
                            modifier = Modifier.padding(innerPaddings),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The team detail body in the form the layout screen calls it: related content and players open
 * through the team and query callbacks, the stadium through the tab callback; [onLoginClick] is
 * the common modules' login action and [onBack] their retry.
 */
@Composable
fun RugbyTeamDetailScreenContent(
    viewModel: RugbyTeamDetailViewModel,
    padding: PaddingValues,
    pullRefreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>,
    scope: CoroutineScope,
    scrollState: ScrollState,
    expandedStates: SnapshotStateMap<String, Boolean>,
    onClickRelatedContent: (String, String) -> Unit,
    onPlayerClick: (String) -> Unit,
    onGameClick: (RugbyGamesItem) -> Unit,
    actions: List<((RugbyTicketButton, LinkTarget) -> Unit)?>?,
    onStadiumClick: (String) -> Unit,
    loginManager: LoginManager,
    analytics: AnalyticsTracker,
    navController: NavController,
    snackBarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    isLoadingSheet: MutableState<Boolean>,
    uriHandler: UriHandler,
) = RugbyTeamDetailScreenContent(
    viewModel, pullRefreshState, isRefreshing, scope, scrollState, expandedStates,
    onClickRelatedContent, { it?.let(onPlayerClick) }, onGameClick, actions.orEmpty().filterNotNull(),
    onStadiumClick, loginManager, analytics, navController, snackBarHostState, onBack, onLoginClick,
    isLoadingSheet, uriHandler,
)(padding)

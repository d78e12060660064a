/*
 * Chooses what the team detail screen body shows from the view model's state: an error view with a
 * retry, an empty message, or the edition content. An instance holds all screen state and
 * callbacks as constructor values and is called as a composable through invoke with the scaffold
 * padding. Error is checked before emptiness, so an error wins when both hold. When an edition is
 * selected, the content sits inside a pull-to-refresh box whose refresh runs LoadingStartAction,
 * and a sticky team header is emitted after it.
 */
package app.teamdetail

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.common.model.TeamCommon
import app.content.model.ClientType
import app.content.model.LinkTarget
import app.content.model.SelectorOption
import kotlinx.coroutines.CoroutineScope
import app.login.LoginManager
import analytics.AnalyticsTracker
import teamdetail.StickyHeaderTeamDetail
import ui.error.EmptyView
import ui.error.ErrorView
import games.GameSlot
import games.GamesItem
import com.weldaria.maker.common.R

/**
 * Most constructor values are forwarded unchanged to TeamDetailContent; isRefreshing, actions,
 * pullToRefreshState and isLoading also drive the refresh box and the sticky header here.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TeamDetailSingleContent(
    private val viewModel: TeamDetailSingleViewModel,
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshing: MutableState<Boolean>,
    private val actions: CoroutineScope,
    private val scrollState: ScrollState,
    private val expandedSections: SnapshotStateMap<String, Boolean>,
    private val loginManager: LoginManager,
    private val analyticsTracker: AnalyticsTracker,
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val isEnabled: Boolean,
    private val context: Context,
    private val selectedItem: MutableState<SelectorOption?>,
    private val onOpenLink: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val actionHandlers: List<(GameSlot, LinkTarget) -> Unit>,
    private val onEvent: (GamesItem) -> Unit,
    private val isDialogVisible: MutableState<Boolean>,
    private val validateYYYYMM: (String, String) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val errorText: (String, ClientType) -> Unit

) {
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        when {
            // Retry asks for the edition list again through getInfoEditionList.
            viewModel.hasError() -> ErrorView { viewModel.getInfoEditionList() }
            // The message text comes from the common module's string resources.
            viewModel.isEmpty() -> EmptyView(
                stringResource(R.string.no_results_available)
            )

            else -> {
                // Delegated state read, so this recomposes when the selected edition changes;
                // while it is null nothing is drawn, not even the sticky header.
                val editionItem by viewModel.selectedEditionState
                editionItem?.let {
                    // isRefreshing drives the spinner and onRefresh gets a LoadingStartAction
                    // built from the coroutine scope, that flag and the view model. The box's
                    // modifier uses empty PaddingValues, so no inset is applied to it; the
                    // scaffold padding goes to TeamDetailContent instead.
                    PullToRefreshBox(
                        isRefreshing = isRefreshing.value,
                        onRefresh = LoadingStartAction(actions, isRefreshing, viewModel),
                        modifier = Modifier.padding(PaddingValues()),
                        state = pullToRefreshState,
                        content = {
                            TeamDetailContent(
                                edition = it,
                                viewModel = viewModel,
                                expandedSections = expandedSections,
                                loginManager = loginManager,
                                analyticsTracker = analyticsTracker,
                                navController = navController,
                                scrollState = scrollState,
                                snackbarHostState = snackbarHostState,
                                padding = padding,
                                onPrimaryAction = onPrimaryAction,
                                onSecondaryAction = onSecondaryAction,
                                isEnabled = isEnabled,
                                context = context,
                                selectedItem = selectedItem,
                                onOpenLink = onOpenLink,
                                onOpenUrl = onOpenUrl,
                                actionHandlers = actionHandlers,
                                onEvent = onEvent,
                                isDialogVisible = isDialogVisible,
                                validateYYYYMM = validateYYYYMM,
                                isLoading = isLoading,
                                errorText = errorText
                            )
                        }
                    )

                    // The sticky header is only shown once an edition is available
                    viewModel.getTeamInfoValue()?.let {
                        // Visibility follows isLoading, not scroll position, and this header is
                        // padded by the scaffold insets, unlike the refresh box.
                        StickyHeaderTeamDetail(
                            team = it,
                            visible = isLoading.value,
                            modifier = Modifier.padding(padding)
                        )
                    }
                }
            }
        }
    }
}

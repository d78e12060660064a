/*
 * Draws the rugby match screen from the view model's state: an error view, an empty view, or a
 * pull-to-refresh body with the match panel drawn under colour overrides. The class takes every
 * dependency at construction, and the caller draws it by calling its composable invoke with the
 * scaffold padding. The top-level factory builds it with the view model as the first argument. The
 * checks run in a set order: an error wins over no results, and the content branch draws nothing
 * while statsMatch is null.
 */
package rugby.peltavio.ui

import analytics.AnalyticsTracker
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
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import ui.error.EmptyView
import ui.error.ErrorView
import app.async.Async as Result
import kotlinx.coroutines.CoroutineScope
import app.login.LoginManager
import rugby.RugbyEventsMatch
import app.repository.AppError
import app.theme.colors.DetailMatchColorsKey as DetailMatchColors
import app.theme.LocalColorOverrides

/**
 * The factory below fills onBack, onRetry, onRefresh and onNavigate with its onLoginClick,
 * onRegisterClick, startService and onBack, in that order. It also passes its isPullRefreshing as
 * isLoading.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PeltaVioLayoutContent(
    private val context: Context,
    private val scrollState: ScrollState,
    private val snackbarHostState: SnackbarHostState,
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshing: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val expandedStates: SnapshotStateMap<String, Boolean>,
    private val navController: NavController,
    private val resultLoader: Result<AppError, RugbyEventsMatch>,
    private val peltaVioRepository: AnalyticsTracker,
    private val tabsState: LoginManager,
    private val viewModel: RugbyPeltaVioLayoutViewModel,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onNavigate: () -> Unit,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Picks one branch each time it is composed, and only the pull-to-refresh box receives the
     * padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues)

        when {
            // Errors are checked before emptiness, so when both hold the error view is shown. Its
            // retry is a DismissDialogAction built from the view model.
            viewModel.hasError() -> {
                // This writes viewModel.isRefreshing during composition, while the pull-to-refresh
                // box reads the constructor's isRefreshing field instead.
                viewModel.isRefreshing.value = true
                ErrorView(
                    onRetry = DismissDialogAction(viewModel)
                )
            }

            viewModel.hasNoResults() -> {
                // This sets the same view model flag as the error branch, here while the empty
                // view shows.
                viewModel.isRefreshing.value = true
                EmptyView(
                    text = stringResource(R.string.no_results_available)
                )
            }

            else -> {
                // statsMatch is read once into a local so the null check smart-casts it for
                // RugbyPeltaVioContent. While it is null this branch draws nothing, not even the
                // panel.
                val statsMatch = viewModel.statsMatch.value
                if (statsMatch != null) {
                    // The spinner follows isRefreshing.value, and a pull runs ShowDialogAction
                    // with the coroutine scope, that same state and the view model.
                    PullToRefreshBox(
                        isRefreshing = isRefreshing.value,
                        onRefresh = ShowDialogAction(coroutineScope, isRefreshing, viewModel),
                        modifier = modifier,
                        state = pullToRefreshState
                    ) {
                        // The content object is built from the screen's state and callbacks, then
                        // invoked at once with the box's BoxScope.
                        RugbyPeltaVioContent(
                            scrollState,
                            viewModel,
                            statsMatch,
                            expandedStates,
                            peltaVioRepository,
                            navController,
                            onBack,
                            onRetry,
                            resultLoader,
                            tabsState,
                            snackbarHostState,
                            onRefresh,
                            context,
                            coroutineScope,
                            isLoading
                        )(this)
                    }
                    // The panel needs a match as well as statsMatch, so without a match only the
                    // pull-to-refresh body is drawn.
                    val match = viewModel.getMatch()
                    if (match != null) {
                        val colorsOverrides = LocalColorOverrides.current

                        // Accessibility and overlay colours come from the session config's
                        // football hero entries and go to DetailMatchColors together with
                        // LocalColorOverrides.
                        val colors = viewModel.session.config
                        DetailMatchColors(
                            colorsOverrides,
                            colors.accessibilityHeroFootball,
                            colors.overlayHeroFootball
                        ) {
                            // The panel is composed after the box, inside the colour wrapper, and
                            // shares isLoading with the body.
                            RugbyPeltaVioPanel(
                                isLoading,
                                viewModel,
                                match,
                                onNavigate
                            )()
                        }
                    }
                }
            }
        }
    }
}

/**
 * [PeltaVioLayoutContent] in the form the match screen builds it: [onLoginClick] and
 * [onRegisterClick] reach the modules' login and register buttons, [startService] is the common
 * modules' retry and [onBack] the sticky header's back arrow. The view model comes first, so this
 * form stays apart from the constructor.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun PeltaVioLayoutContent(
    viewModel: RugbyPeltaVioLayoutViewModel,
    context: Context,
    scrollState: ScrollState,
    snackbarHostState: SnackbarHostState,
    pullRefreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>,
    isPullRefreshing: MutableState<Boolean>,
    expandedState: SnapshotStateMap<String, Boolean>,
    navController: NavController,
    eventsMatch: Result<AppError, RugbyEventsMatch>,
    telemetry: AnalyticsTracker,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit,
    onBack: () -> Unit,
    coroutineScope: CoroutineScope,
) = PeltaVioLayoutContent(
    context, scrollState, snackbarHostState, pullRefreshState, isRefreshing, isPullRefreshing,
    expandedState, navController, eventsMatch, telemetry, loginManager, viewModel, onLoginClick,
    onRegisterClick, startService, onBack, coroutineScope
)

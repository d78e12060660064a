/*
 * Draws one page of the comparator pager: page 0 shows the players screen, page 1 shows the teams
 * screen, and any other index draws nothing. Each page starts from the config passed in. When the
 * view model's comparator type is not that page's mode, the page raises the shared loading flag
 * and uses the view model's current page config instead. That config goes both to the screen and
 * to a load effect, which runs after composition and passes the config's data back into the view
 * model.
 */
package app.comparator.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.domain.grid.ComparatorMode
import app.domain.grid.PageConfig
import app.login.LoginManager

class ComparatorPagerContent3(
    private val viewModel: ComparatorPageViewModel,
    private val data: PageConfig?,
    private val loading: MutableState<Boolean>,
    private val telemetry: AnalyticsTracker,
    private val navController: NavController,
    private val loginManager: LoginManager,
    private val snackbarHostState: SnackbarHostState,
    private val onBack: () -> Unit,
    private val onDone: () -> Unit,
    private val contentLambda: (@Composable () -> Unit) -> Unit,
    private val dialogContent: MutableState<@Composable () -> Unit>
) {
     @Composable
     operator fun PagerScope.invoke(page: Int) {
        var pageConfig = data
        when (page) {
            0 -> {
                // Page 0 belongs to players mode. While the view model is in another mode, the
                // screen is drawn with loading set to true, because the flag is raised before its
                // value is read below.
                if (viewModel.comparatorType != ComparatorMode.PLAYERS.value) {
                    loading.value = true
                    pageConfig = viewModel.page.value
                }
                // The remember call keeps one content setter for this page across recompositions,
                // while the module-state and action callbacks are built again on every
                // composition.
                ComparatorPageContentScreen(
                    state = null,
                    dragState = null,
                    page = pageConfig,
                    navigator = telemetry,
                    session = viewModel.session.config,
                    navController = navController,
                    sheetState = loginManager,
                    isRefreshing = viewModel.refreshing,
                    snackbarHostState = snackbarHostState,
                    onBack = onBack,
                    onDone = onDone,
                    tab = viewModel.getSelectedTab(),
                    data = viewModel.pageData.value,
                    loading = loading.value,
                    playersScreen = true,
                    moduleStatePut = ModuleStatePutLambda(viewModel),
                    actionsUpdater = ActionsUpdater(viewModel),
                    contentState = remember { ContentStateSetter(dialogContent) },
                    contentLambda = contentLambda
                )
                // The loader is the effect's block, not a key, so the effect runs again only when
                // the number of modules in the view model changes.
                LaunchedEffect(viewModel.modules.size, PlayersLoadEffect(pageConfig, viewModel))
            }
            1 -> {
                if (viewModel.comparatorType != ComparatorMode.TEAMS.value) {
                    loading.value = true
                    pageConfig = viewModel.page.value
                }
                ComparatorPageContentScreen(
                    state = null,
                    dragState = null,
                    page = pageConfig,
                    navigator = telemetry,
                    session = viewModel.session.config,
                    navController = navController,
                    sheetState = loginManager,
                    isRefreshing = viewModel.refreshing,
                    snackbarHostState = snackbarHostState,
                    onBack = onBack,
                    onDone = onDone,
                    tab = viewModel.getSelectedTab(),
                    data = viewModel.pageData.value,
                    loading = loading.value,
                    playersScreen = false,
                    moduleStatePut = ModuleStateRegistrar(viewModel),
                    actionsUpdater = ActionsListSetter(viewModel),
                    contentState = remember { ContentSlotSetter(dialogContent) },
                    contentLambda = contentLambda
                )
                // This works like page 0, but TeamsLoader passes grids to the view model only in
                // teams mode and only when the config has grids.
                LaunchedEffect(viewModel.modules.size, TeamsLoader(pageConfig, viewModel))
            }
        }

    }
}

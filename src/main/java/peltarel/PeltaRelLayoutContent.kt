/*
 * Draws the hub from the view model's state in a fixed order: an error view if the load failed,
 * nothing until an edition page is selected, and otherwise one scrolling column holding the page's
 * grids in list order. Each module of each grid goes to ShowPeltaRelModules with the same hub data
 * (competition name, header image, editions, header flag), plus its own grid config. Module state
 * reports flow back through a lambda that writes them into the shared moduleStates map, keyed by
 * module id, and then passes them to a ModuleStateCallback.
 */
package peltarel

import analytics.AnalyticsTracker
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.format.parseHexColor
import app.login.LoginManager
import app.navigation.ComparatorNavigation
import app.state.Placeholder
import ui.error.ErrorView

/**
 * The competition hub's page: the modules of the layout the hub loaded, grid by grid, each on its
 * grid's background. A failed load shows the error with [onRetry]; before a layout is chosen
 * nothing is drawn. Module states land in [moduleStates] (see ModuleStateCallback); the
 * competition selector opens through [showSheet], and team clicks go to [onTeamClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelContent(
    viewModel: PeltaRelViewModel,
    competitionIdState: MutableState<String?>,
    moduleStates: SnapshotStateMap<String, Placeholder>,
    analytics: AnalyticsTracker,
    navController: NavController,
    isTablet: Boolean,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    loginManager: LoginManager,
    snackbarHostState: SnackbarHostState,
    onRetry: () -> Unit,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
    scrollState: ScrollState,
    setModuleVisibility: (Boolean) -> Unit,
    onDismissSheet: () -> Unit,
    onTeamClick: (String, ComparatorNavigation?) -> Unit,
) {
    // The error check comes before the edition check, so a failed load shows the error view even
    // while an edition is still selected. The return keeps anything else from being drawn.
    if (viewModel.hasError()) {
        ErrorView(snackbarHostState = snackbarHostState, onRetry = onRetry)
        return
    }
    // Without a selected edition this composable emits nothing. The page also supplies the grids,
    // the hideTitle flag and the name used below.
    val page = viewModel.selectedEdition.value ?: return
    // The competition may be null. Each use below then falls back to an empty string or passes the
    // null on.
    val competition = viewModel.getCompetition()
    // A single caller-owned scroll state spans every grid, so the whole page scrolls as one and
    // keeps its position across recompositions.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A grid whose background hex does not parse gets a transparent background, so the page
        // behind it shows through.
        page.grids.forEach { grid ->
            Column(modifier = Modifier.background(parseHexColor(grid.gridConfig.colorConfig.backgroundColor) ?: Color.Transparent)) {
                // The map entry is written before the callback runs, so moduleStates always holds
                // each module's latest reported state. A new ModuleStateCallback is built for
                // every report.
                grid.modules.forEach { module ->
                    ShowPeltaRelModules(
                        telemetry = analytics,
                        controller = navController,
                        showHeader = viewModel.showHeader.value,
                        showTitle = !page.hideTitle,
                        pageTitle = page.name,
                        competitionName = competition?.name.orEmpty(),
                        comparatorNavigation = competition,
                        headerImage = competition?.image?.url.orEmpty(),
                        peltaRelContent = viewModel.editions.value,
                        module = module,
                        isErrorOrEmptyModule = { state -> moduleStates[module.moduleId] = state; ModuleStateCallback(viewModel, module)(state) },
                        gridConfig = grid.gridConfig,
                        bottomSheetState = sheetState,
                        openBottomSheet = { open -> showSheet.value = open },
                        showStats = true,
                        onClickTeamStatSingle = { teamId, selected -> onTeamClick(teamId, selected) },
                    )
                }
            }
        }
    }
}

/*
 * Renders a venue layout screen from the view model's state, choosing between an error view, an
 * empty view or the selected layout's grids. Each grid is drawn as a column with its configured
 * background, and each module in it is sent either to showVenueModules or to ShowModule. Both
 * routes report per-module placeholder states back into viewModel.moduleStates, and a change in
 * that map's size triggers viewModel.setGrids. The caller-owned expandedHashKeys map is shared by
 * all modules and keeps at most one expandable module open at a time.
 */
package app.venue.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.LocalDesignSystem
import app.ui.generic.ShowModule
import app.format.parseHexColor
import app.login.LoginManager
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.repository.AppError
import analytics.AnalyticsTracker
import ui.error.ErrorView
import ui.error.EmptyView
import com.weldaria.maker.common.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VenueLayoutContent2(
    viewModel: VenueLayoutViewModel,
    scrollState: ScrollState,
    expandedHashKeys: SnapshotStateMap<String, Boolean>,
    navController: NavController,
    gridSource: AnalyticsTracker,
    moduleSource: LoginManager,
    snackbarState: SnackbarHostState,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    values: PaddingValues,
    onLoginClick: () -> Unit = {},
) {
    // The error check comes before the empty check, so a state that is both shows the error view.
    when {
        viewModel.hasError() -> {
            // Set during composition so the view model knows a full-screen state view is being
            // displayed.
            viewModel.stateShown.value = true
            ErrorView(
                onRetry = {
                    viewModel.loadVenue()
                }
            )
        }
        viewModel.isEmpty() -> {
            viewModel.stateShown.value = true
            EmptyView(text = stringResource(R.string.no_results_available))
        }
        else -> {
            // When no layout is selected, this branch draws nothing at all.
            val selectedLayout = viewModel.selectedLayout.value
            if (selectedLayout != null) {
                val state = rememberPullRefreshState(
                    refreshing = viewModel.refreshing.value,
                    onRefresh = MarkLoadedAction(viewModel),
                )
                // Padding from values is applied before the background, so the inset area stays
                // unpainted; the 38dp bottom padding sits inside the scrolled content, after the
                // last module.
                val scrollablePage = Modifier.fillMaxSize()
                    .padding(values).then(
                        Modifier.background(LocalDesignSystem.current.background)
                            .verticalScroll(scrollState)
                            .padding(bottom = 38.dp)
                    )
                // The Box carries the pull-to-refresh gesture; no refresh indicator is drawn here.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.pullRefresh(state)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = scrollablePage
                    ) {
                        // Writes the screen title during composition; a layout with hideTitle
                        // clears it to an empty string.
                        if (selectedLayout.hideTitle) {
                            viewModel.title.value = ""
                        } else {
                            viewModel.title.value = selectedLayout.name
                        }
                        val grids = selectedLayout.grids
                        // Grids are drawn only if at least one has modules; no grids, or only
                        // empty grids, fall through to the error view below.
                        if (grids.any { it.modules.isNotEmpty() }) {
                            grids.forEach { grid ->
                                grid.gridConfig.colorConfig.backgroundColor.takeIf { it.isNotEmpty() }?.let {
                                   // An empty colour string skips parsing and yields null, which
                                   // the column below maps to Color.Transparent.
                                   it.parseHexColor()
                                }.let { bgColor ->
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                        modifier = Modifier.background(bgColor ?: Color.Transparent)
                                    ) {
                                        // Modules sharing a hashKey share one expansion entry, so
                                        // they open and close together.
                                        grid.modules.forEach { module ->
                                            val hashKey = module.modulePreset.hashKey
                                            // CTA widgets are seeded with false the first time
                                            // they are seen, so the key exists when onAction later
                                            // collapses every key; an existing value is never
                                            // overwritten.
                                            if (module.moduleType == ModuleType.WIDGET_CTA &&
                                                expandedHashKeys[hashKey] == null) {
                                                expandedHashKeys[hashKey] = false
                                            }
                                            // Intercept venue actions.
                                            when (module.moduleType.family()) {
                                                // Venue-family modules bypass ShowModule and receive
                                                // the current venue state; their reported state is
                                                // stored under the module id.
                                                ModuleFamily.VENUE -> {
                                                    showVenueModules(
                                                        navController,
                                                        module,
                                                        { moduleState ->
                                                            viewModel.moduleStates[module.moduleId] = moduleState
                                                        },
                                                        viewModel.venueState.value,
                                                    )
                                                }
                                                else -> {
                                                    // For non-CTA modules with no entry, isVisible falls
                                                    // back to false until onAction first stores a value
                                                    // for that key.
                                                    ShowModule(
                                                        telemetry = gridSource,
                                                        title = selectedLayout.name,
                                                        config = viewModel.response.config,
                                                        metaDataCollections = selectedLayout.metadataCollections,
                                                        navController = navController,
                                                        loginManager = moduleSource,
                                                        module = module,
                                                        isVisible = expandedHashKeys[hashKey] ?:  false,
                                                        preset = module.modulePreset,
                                                        pageConfig = selectedLayout,
                                                        snackbarHostState = snackbarState,
                                                        onAction = {
                                                                val wasExpanded = expandedHashKeys[hashKey] ?: false
                                                                expandedHashKeys.keys.forEach { expandedHashKeys[it] = false }
                                                                expandedHashKeys[hashKey] = !wasExpanded
                                                        },
                                                        isErrorOrEmptyModule = { placeholderState ->
                                                            viewModel.moduleStates[module.moduleId] = placeholderState
                                                        },
                                                        onLoginClick = onLoginClick,
                                                        gridConfig = grid.gridConfig,
                                                        scrollState = scrollState,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Keyed only on the map's size, so setGrids runs again when a new
                            // module id reports a state, not when an existing entry changes value.
                            LaunchedEffect(key1 = viewModel.moduleStates.size) {
                                viewModel.setGrids(grids)
                            }
                        } else {
                            // A synthetic client error with code 0 is shown, and retry reloads the
                            // whole venue.
                            ErrorView(
                                error = AppError.ClientError("module list empty", 0),
                                onRetry = {
                                    viewModel.loadVenue()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

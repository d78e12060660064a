/*
 * Builds the body of each pager page: the page index picks a tab from the grid state, and every
 * module in that tab's section is rendered through ShowModule inside a top-aligned column.
 * Expansion flags live in one shared snapshot map keyed by module id, so reads and writes to it
 * trigger recomposition wherever they are observed. The view model supplies session config,
 * loading state and module state handling. Navigation, login, snackbar, retry and refresh
 * callbacks are passed through unchanged.
 */
package app.ui.generic

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.domain.grid.ComparatorData
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.login.LoginManager
import app.content.PageLabels

/**
 * Creates a pager content lambda that renders the modules of the given page.
 */
fun createGenericPagerContent(
    gridsState: ComparatorData,
    expandedStates: SnapshotStateMap<String, Boolean>,
    context: AnalyticsTracker,
    section: PageConfig,
    viewModel: GenericScreenViewModel,
    navController: NavController,
    loginManager: LoginManager,
    snackbarHostState: SnackbarHostState,
    onRetry: () -> Unit,
    onContentSet: (@Composable () -> Unit) -> Unit,
    onRefresh: () -> Unit,
    scrollState: ScrollState
): @Composable PagerScope.(page: Int) -> Unit {
    return { page ->
        Column(
            modifier = androidx.compose.ui.Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The page must be a valid index into tabs. A tab with no section or no modules
            // renders an empty column.
            gridsState.tabs[page].section?.modules?.forEach { mod ->
                val module = mod.moduleType
                val preset = mod.moduleId

                // Only WIDGET_CTA modules get a seeded false entry, and only when none exists yet,
                // so a later toggle is not reset on recomposition.
                if (module == ModuleType.WIDGET_CTA && expandedStates[preset] == null) {
                    expandedStates[preset] = false
                }

                // isEnabled falls back to false for any module with no entry in the map, so such a
                // module shows collapsed.
                ShowModule(
                    telemetry = context,
                    title = PageLabels.pageLabel(section),
                    config = viewModel.session.appConfig,
                    metaDataCollections = section.metadataCollections,
                    navController = navController,
                    loginManager = loginManager,
                    module = mod,
                    isVisible = viewModel.isCurrentlyLoading,
                    preset = section.tabsConfig,
                    pageConfig = section,
                    snackbarHostState = snackbarHostState,
                    onAction = onRetry,
                    isEnabled = expandedStates[preset] ?: false,
                    subtitle = null,
                    isErrorOrEmptyModule = ModuleStateStore(viewModel, mod),
                    onNavigate = remember { SelectionToggler(expandedStates) },
                    onItems = ActionsUpdater(viewModel),
                    headerSlot = remember(onContentSet) { ContentSetter(onContentSet) },
                    onLoginClick = onRefresh,
                    gridConfig = gridsState.gridConfig,
                    scrollState = scrollState
                )
            }
        }
    }
}

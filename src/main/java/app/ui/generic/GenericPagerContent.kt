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
    // The pager calls this with a page index that reads gridsState.grids directly, so it must stay
    // below grids.size.
    return { page ->
        Column(
            modifier = androidx.compose.ui.Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A grid with no tabSection or no modules renders an empty column instead of failing.
            gridsState.grids[page].tabSection?.modules?.forEach { mod ->
                val module = mod.moduleType
                val preset = mod.modulePreset

                // Seeds false only when the key is absent, so a toggled state survives
                // recomposition. Only WIDGET_CTA modules get an entry.
                if (module == ModuleType.WIDGET_CTA && expandedStates[preset.key] == null) {
                    expandedStates[preset.key] = false
                }

                // Keys that were never seeded, such as those of non-CTA modules, read as not
                // selected.
                ShowModule(
                    tracker = context,
                    pageLabel = PageLabels.pageLabel(section),
                    configRepo = viewModel.configProvider.config,
                    metadataRepo = section.metadataCollections,
                    viewModel = navController,
                    loginManager = loginManager,
                    module = mod,
                    moduleType = viewModel.isLoginEnabled,
                    state = section.tabsConfig,
                    theme = section,
                    gridsState = snackbarHostState,
                    isActive = onRetry,
                    isSelected = expandedStates[preset.key] ?: false,
                    onItemClick = null,
                    onModuleState = ModuleStateStore(viewModel, mod),
                    onSelect = expandStates@ remember { SelectionToggler(expandedStates) },
                    onActions = ActionsUpdater(viewModel),
                    onContentSet = remember(onContentSet) { ContentSetter(onContentSet) },
                    onData = null,
                    onRefresh = onRefresh,
                    carouselTypes = gridsState.content,
                    scrollState = scrollState
                )
            }
        }
    }
}

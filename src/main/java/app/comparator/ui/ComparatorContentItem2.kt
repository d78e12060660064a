/*
 * Renders one comparator module as a lazy list item: a Column with a category-colored background
 * wrapping ShowModule. ShowModule gets the page title and metadata from pageConfig, plus the
 * module, loading flag and callbacks. Expansion is shared through expandedMap, keyed by module
 * preset id; it is read here for isEnabled and handed to HashKeySelector for navigation. Actions,
 * header and footer content go back to the parent through onActionsChanged, onHeaderContent and a
 * wrapped onFooterContent. Module states go out through onItemClick together with the module id.
 */
package app.comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.content.PageLabels
import app.format.parseHexColor
import app.domain.grid.ComparatorData
import app.domain.grid.PageConfig
import app.domain.grid.Module
import app.ui.generic.ShowModule
import app.ui.item.MenuItem
import analytics.AnalyticsTracker
import app.login.LoginManager
import app.state.Placeholder

internal class ComparatorContentItem2(
    private val categoryKey: String,
    private val telemetry: AnalyticsTracker,
    private val pageConfig: PageConfig,
    private val config: AppConfig,
    private val navController: NavController?,
    private val loginManager: LoginManager,
    private val module: Module,
    private val isLoading: Boolean,
    private val snackbarState: SnackbarHostState,
    private val onRetry: () -> Unit,
    private val expandedMap: SnapshotStateMap<String, Boolean>,
    private val onActionsChanged: (List<MenuItem>) -> Unit,
    private val onHeaderContent: (@Composable () -> Unit) -> Unit,
    private val onFooterContent: (@Composable () -> Unit) -> Unit,
    private val onDismiss: () -> Unit,
    private val headerState: ComparatorData,
    private val scrollState: ScrollState,
    private val onItemClick: (Placeholder, String) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The background is the category key parsed as a hex color, with transparent as the
        // fallback.
        Column(
            modifier = Modifier.background(
                categoryKey?.let { parseHexColor(it) } ?: Color.Transparent
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = PageLabels.pageLabel(pageConfig)
            val metadataCollections = pageConfig.metadataCollections

            ShowModule(
                telemetry = telemetry,
                title = title,
                config = config,
                metaDataCollections = metadataCollections,
                navController = navController,
                loginManager = loginManager,
                module = module,
                isVisible = isLoading,
                preset = pageConfig.tabsConfig,
                pageConfig = pageConfig,
                snackbarHostState = snackbarState,
                onAction = onRetry,
                isEnabled = expandedMap[module.modulePreset.id] ?: false,
                subtitle = null,
                isErrorOrEmptyModule = { state -> onItemClick(state, module.moduleId) },
                onNavigate = remember { HashKeySelector(expandedMap) },
                // actionsListSetter = función para establecer acciones
                onItems = onActionsChanged,
                headerSlot = onHeaderContent,
                footerSlot = remember(onFooterContent) { ContentWrapper(onFooterContent) },
                onLoginClick = onDismiss,
                gridConfig = headerState.gridConfig,
                scrollState = scrollState,
            )
        }
    }
}

/*
 * Adapts the match page's arguments for a non-football module to the app's generic module screen,
 * renaming each one and passing it on unchanged.
 */
package app.peltavio.layout

import analytics.AnalyticsTracker
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.domain.grid.FormPreset
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.login.LoginManager
import app.state.Placeholder
import app.ui.item.MenuItem

/**
 * A module of the match page that is not a football one, in the names the page's content passes:
 * it is drawn by the app's generic module screen, as a generic page draws it.
 */
@Composable
internal fun ShowModule(
    tracker: AnalyticsTracker,
    pageName: String,
    appConfig: AppConfig,
    metadataCollections: List<MetadataCollection>,
    navController: NavController,
    adState: LoginManager,
    item: Module,
    pendingRefresh: Boolean,
    campaignTabsConfig: FormPreset?,
    config: PageConfig,
    snackbarHostState: SnackbarHostState,
    onOpenMatch: () -> Unit,
    collapseState: Boolean,
    isLiveGame: String?,
    onModuleDataLoaded: (String, Placeholder) -> Unit,
    toggleCollapseState: (String) -> Unit,
    onLoadedList: (List<MenuItem>) -> Unit,
    onLoadedStory: () -> Unit,
    onCtaClick: () -> Unit,
    moduleConfig: GridConfig,
    scrollState: ScrollState,
) {
    // The generic screen reports only a placeholder, so the lambda adds item.moduleId before
    // calling onModuleDataLoaded. Several values change meaning by name only: pendingRefresh
    // arrives as isVisible, collapseState as isEnabled and onOpenMatch as onAction.
    // toggleCollapseState receives the String that the generic screen's onNavigate passes, and
    // adState goes in as the login manager.
    app.ui.generic.ShowModule(
        telemetry = tracker,
        title = pageName,
        config = appConfig,
        metaDataCollections = metadataCollections,
        navController = navController,
        loginManager = adState,
        module = item,
        isVisible = pendingRefresh,
        preset = campaignTabsConfig,
        pageConfig = config,
        snackbarHostState = snackbarHostState,
        onAction = onOpenMatch,
        isEnabled = collapseState,
        isErrorOrEmptyModule = { onModuleDataLoaded(item.moduleId, it) },
        onNavigate = toggleCollapseState,
        onItems = onLoadedList,
        onLoginClick = onCtaClick,
        gridConfig = moduleConfig,
        scrollState = scrollState,
    )
}

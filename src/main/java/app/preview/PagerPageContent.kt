/*
 * Renders one pager page by looking up the tab at the given page index in the comparator data and
 * showing each module of its section in a column. Before a module is shown, a CTA widget module
 * gets a default unselected flag in the shared key map. Each module is then wired to callbacks
 * that record its state, replace the view model's actions, make its key the only selected one and
 * set extra header content.
 */
package app.preview

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.domain.grid.ComparatorData
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.login.LoginManager
import app.ui.generic.ShowModule
import analytics.AnalyticsTracker

@Composable
fun PagerPageContent(
    comparatorData: ComparatorData,
    selectedKeys: SnapshotStateMap<String, Boolean>,
    analyticsTracker: AnalyticsTracker,
    viewModel: PreviewAppViewModel,
    pageConfig: PageConfig,
    navController: NavController,
    loginManager: LoginManager,
    snackbarHostState: SnackbarHostState,
    click: () -> Unit,
    scrollState: ScrollState,
    extraContentState: MutableState<(@Composable () -> Unit)?>,
    pagerScope: PagerScope,
    it: Int
) {
    Column{
        // If the tab has no section, or the section has no modules, the column stays empty.
        comparatorData.tabs[it].let { item->
            item.section?.modules?.forEach{ module->
                when(module.moduleType){
                    ModuleType.WIDGET_CTA->{
                        // Only absent keys are set, so a selection made earlier survives
                        // recomposition, and the entry lets the select callback clear this key
                        // later.
                        if (selectedKeys[module.modulePreset.id] == null) {
                            selectedKeys[module.modulePreset.id] = false
                        }
                    }
                    else->{

                    }
                }
                // A key with no entry in the map counts as not enabled.
                ShowModule(
                    telemetry = analyticsTracker,
                    navController = navController,
                    loginManager = loginManager,
                    module = module,
                    isVisible = false,
                    snackbarHostState = snackbarHostState,
                    onAction = click,
                    isEnabled = selectedKeys[module.modulePreset.id] ?: false,
                    isErrorOrEmptyModule = ModuleStateRecorder(viewModel, module),
                    onNavigate = remember { HashKeyToggler(selectedKeys) },
                    onItems = ActionsUpdater(viewModel),
                    headerSlot = remember { ExtraContentUpdater(extraContentState) },
                    onLoginClick = {
                        val isReady = loginManager.isReady
                        val isEnabled = loginManager.isEnabled
                        if (isReady && isEnabled) {
                            // Navigation to the splash screen happens only when the login manager
                            // is both ready and enabled, and otherwise the click does nothing.
                            val api = loginManager.api()
                            api.navigateToSplash(navController)
                        }
                    },
                    pageConfig = pageConfig,
                    config = viewModel.session.config,
                    metaDataCollections = pageConfig.metadataCollections,
                    preset = pageConfig.tabsConfig,
                    gridConfig = comparatorData.gridConfig,
                    scrollState = scrollState
                )
            }
        }
    }
}

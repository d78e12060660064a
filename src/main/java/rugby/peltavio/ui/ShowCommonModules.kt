package rugby.peltavio.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.domain.grid.FormPreset
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.module.common.ShowCommonModule
import app.state.Placeholder

/** The shared module renderer in the form the rugby match page calls it. */
object ShowCommonModules {

    /**
     * [ShowCommonModule] argument for argument: [layoutDataName] is the page label the module
     * tracks under, [isLoginVisible] whether it prompts for login, [loginAuthState] whether its
     * call to action is expanded, [ctaStates] expands the one under a key, and [sessionProduct]
     * shows the footer.
     */
    @Composable
    fun showCommonModule(
        eventHandler: AnalyticsTracker,
        layoutDataName: String,
        session: AppConfig,
        gridConfigs: List<MetadataCollection>,
        navController: NavController,
        isLoginVisible: Boolean,
        moduleData: Module,
        filters: FormPreset?,
        appConfig: PageConfig,
        snackbarHostState: SnackbarHostState,
        onSecondaryAction: () -> Unit,
        loginAuthState: Boolean,
        saveStatesModule: (Placeholder) -> Unit,
        ctaStates: (String) -> Unit,
        onPrimaryAction: () -> Unit,
        gridConfig: GridConfig,
        sessionProduct: Boolean,
    ) = ShowCommonModule(
        eventHandler, layoutDataName, session, gridConfigs, navController, isLoginVisible, moduleData,
        filters, appConfig, snackbarHostState, onSecondaryAction, loginAuthState, saveStatesModule,
        ctaStates, onLoginClick = onPrimaryAction, gridConfig = gridConfig, showFooter = sessionProduct,
    )
}

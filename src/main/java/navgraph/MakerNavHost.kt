package navgraph

import android.net.Uri
import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.login.LoginManager
import app.navigation.MainScreenComposable
import deeplink.DeepLink
import deeplink.ResponseTypeLink
import kotlinx.coroutines.flow.MutableStateFlow
import marketing.MarketingCloud

/**
 * The app's top graph: "main" (NavRoutes.navigateToMain) hosts the main scaffold, whose own graph
 * holds the pages. A link that is neither a preview nor an OAuth callback is handed to the scaffold
 * to route.
 */
@Composable
fun MakerNavHost(
    analytics: AnalyticsTracker,
    marketingCloud: MarketingCloud,
    snackbarHostState: SnackbarHostState,
    appConfig: AppConfig,
    navController: NavHostController,
    deepLink: DeepLink?,
    loginManager: LoginManager,
    onFinish: () -> Unit,
    savedState: Bundle?,
    isReady: MutableStateFlow<Boolean>,
) {
    val link = deepLink?.takeIf { it.kind == DeepLink.Kind.OTHER }?.let { ResponseTypeLink.fromUri(Uri.parse(it.path)) }
    val mainScreen = MainScreenComposable(appConfig, loginManager, link, savedState, analytics, marketingCloud, onFinish)
    NavHost(navController = navController, startDestination = "main") {
        composable(
            route = "main",
            // A class of a composable function type can't be handed on as the function itself (the Compose
            // compiler gives it no Function4 form), so the destination calls it.
            content = { entry -> mainScreen(this, entry) }
        )
    }
}

/*
 * Wraps the app's navigation host as a composable function object. Its inputs are captured once,
 * and it can be passed wherever composable content is expected. Calling it composes MakerNavHost
 * with all ten constructor values, passed through unchanged.
 */
package app.maker.ui

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.config.Config as AppConfig
import app.login.LoginManager
import analytics.AnalyticsTracker
import deeplink.DeepLink
import kotlinx.coroutines.flow.MutableStateFlow
import marketing.MarketingCloud
import navgraph.MakerNavHost

internal class InitMakerAppContent(
    private val analytics: AnalyticsTracker,
    private val marketingCloud: MarketingCloud,
    private val snackBarHostState: SnackbarHostState,
    private val appConfig: AppConfig,
    private val navController: NavHostController,
    private val deepLink: DeepLink?,
    private val loginManager: LoginManager,
    private val onFinish: () -> Unit,
    private val savedState: Bundle?,
    private val isReady: MutableStateFlow<Boolean>) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        // The arguments are positional, so their order here must match MakerNavHost's parameter
        // list.
        MakerNavHost(analytics,
            marketingCloud,
            snackBarHostState,
            appConfig,
            navController,
            deepLink, loginManager, onFinish, savedState, isReady)
    }
}

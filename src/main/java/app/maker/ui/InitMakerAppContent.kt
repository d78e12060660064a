package app.maker.ui

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.config.Config as AppConfig
import app.login.LoginManager
import analytics.AnalyticsTracker
import fz.w0
import marketing.MarketingCloud
import navgraph.MakerNavHost
import settings.AppSettings

internal class InitMakerAppContent(
    private val navigator: AnalyticsTracker,
    private val appState: MarketingCloud,
    private val snackbarHostState: SnackbarHostState,
    private val analytics: AppConfig,
    private val navController: NavHostController,
    private val settings: AppSettings,
    private val navState: LoginManager,
    private val onFinish: () -> Unit,
    private val savedState: Bundle?,
    private val isReady: w0<Boolean>) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        MakerNavHost(navigator,
            appState,
            snackbarHostState,
            analytics,
            navController,
            settings, navState, onFinish, savedState, isReady)
    }
}

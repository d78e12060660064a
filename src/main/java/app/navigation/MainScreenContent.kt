/*
 * Wraps CreateMainNavigation in a composable lambda and adapts the caller's MutableState holders
 * into the callbacks it expects. onRetry is forwarded as startService, and uiState is forwarded as
 * the marketing cloud.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.config.Config as AppConfig
import app.login.LoginManager
import marketing.MarketingCloud

/**
 * Each adapted callback only writes state. Requesting the login URL sets isLoadingState to true,
 * and requesting the sign-up URL sets isErrorState to true. Sticky ad content replaces
 * contentState's value. Nothing here sets either flag back to false.
 */
fun MainScreenContent(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navHostController: NavHostController,
    config: AppConfig,
    uiState: MarketingCloud,
    loginManager: LoginManager,
    onRetry: () -> Unit,
    isLoadingState: MutableState<Boolean>,
    isErrorState: MutableState<Boolean>,
    contentState: MutableState<@Composable () -> Unit>,
): @Composable () -> Unit = {
    CreateMainNavigation(
        telemetry = telemetry,
        snackbarHostState = snackbarHostState,
        navController = navHostController,
        config = config,
        marketingCloud = uiState,
        loginManager = loginManager,
        startService = onRetry,
        tryGetLoginUrl = { isLoadingState.value = true },
        tryGetSignUpUrl = { isErrorState.value = true },
        gamStickyAdContent = { contentState.value = it }
    )
}

/*
 * Builds the main destination around its own nested NavController and snackbar host, both
 * remembered so they survive recomposition. Two boolean states and a slot for sticky ad content
 * are created here and handed to both MainAppScaffold and MainScreenContent. The content can
 * therefore flip the login or sign-up flags and fill the ad slot while the scaffold reacts. The
 * scaffold runs inside NavBarColorsLocal.provide with the current LocalColorOverrides.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.login.LoginManager
import app.maker.ui.MainAppScaffold
import marketing.MarketingCloud
import app.navbar.NavBarColorsLocal
import app.theme.LocalColorOverrides
import deeplink.ResponseTypeLink

/** Composable content of the Main destination. */
class MainScreenComposable(
    private val config: AppConfig,
    private val loginManager: LoginManager,
    private val eventHandler: ResponseTypeLink?,
    private val arguments: Bundle?,
    private val telemetry: AnalyticsTracker,
    private val repository: MarketingCloud,
    private val onBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This controller is separate from the one hosting this destination, and the same instance
        // is passed to both scaffold and content.
        val navController = rememberNavController()
        val snackbarHostState = remember { SnackbarHostState() }
        val showDialog = remember { mutableStateOf(false) }
        val showSheet = remember { mutableStateOf(false) }
        // The slot starts as an empty composable; reading .value below makes the scaffold
        // recompose whenever the slot is replaced.
        val contentState = remember { mutableStateOf<@Composable () -> Unit>({}) }
        val colors = LocalColorOverrides.current
        NavBarColorsLocal.provide(colors) {
            MainAppScaffold(navController, snackbarHostState, config = config, loginManager = loginManager,
                tryGetLoginUrl = showDialog, tryGetSignUpUrl = showSheet, responseTypeLink = eventHandler, bundle = arguments, telemetry = telemetry,
                gamStickyAdContent = contentState.value,
                content = MainScreenContent(telemetry, snackbarHostState, navController, config, repository, loginManager, onBack, showDialog, showSheet, contentState))
        }
    }
}

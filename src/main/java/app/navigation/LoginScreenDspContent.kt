/*
 * Renders the DSP login destination. The context, isNewUser and hasBiometrics values reach only
 * the completion action, while the close and accept actions pick routes from loginManager state.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.LoginManager
import login.dsp.LoginScreenDsp

internal class LoginScreenDspContent(
    private val context: Context,
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
    private val isNewUser: Boolean,
    private val hasBiometrics: Boolean
): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // onAccepted uses PopOrNavigateAction. An onboarded, registered user with notifications
        // enabled goes to notifications, a registered user without them goes to main, and an
        // unregistered user goes to the privacy policy. A user not yet onboarded simply pops back.
        LoginScreenDsp(
            usePrivacyPolicyUrl = true,
            snackbarHostState = snackbarState,
            edgeToEdge = false,
            telemetry = telemetry,
            onClose = NavigateBackOrPopAction(loginManager, navController),
            onDone = ConsentAndBackAction(context, navController, loginManager, isNewUser, hasBiometrics),
            onAccepted = PopOrNavigateAction(loginManager, navController)
        )
    }
}

/*
 * Navigation destination for the legal conditions screen, built as a composable of animated scope
 * and back-stack entry that reads neither. Snackbar state, controller and tracker go straight to
 * the privacy policy content. On confirm it opens settings through the login manager's API,
 * passing the manager's account, notifications and privacy visibility flags.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import com.lansano.otpublishers.headless.UI.extensions.f_2
import app.consent.PrivacyPolicyScreenDsp as LegalConditionsContent
import app.login.LoginManager

internal class LegalConditionsDruidScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val isAccepted: Boolean,
    private val context: Context,
    private val loginManager: LoginManager,
) : @Composable
(
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        LegalConditionsContent(
            snackbarHostState = snackbarHostState,
            navController = navController,
            telemetry = telemetry,
            onClickConfirm = {
                // Hands the acceptance flag to the OneTrust UI helper before leaving
                f_2.f(context, isAccepted)
                loginManager.api().navigateToSettings(
                    navController,
                    loginManager.showAccount,
                    loginManager.showNotifications,
                    loginManager.showPrivacy,
                    false
                )
            }
        )
    }
}

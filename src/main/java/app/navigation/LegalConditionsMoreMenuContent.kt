/*
 * A composable destination body that shows the privacy-policy screen, imported under a
 * legal-conditions alias, in embedded mode. Its confirm button is wired to a logout action that is
 * built from the login manager and the controller. The snackbar state, controller and tracker from
 * the constructor are passed straight through to the screen.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.consent.PrivacyPolicyScreenDsp as LegalConditionsContent
import app.login.LoginManager

class LegalConditionsMoreMenuContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val hubHolder: LoginManager
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A new logout action is built on every invocation from the same manager and controller.
        LegalConditionsContent(
            snackbarHostState = snackbarState,
            isEmbedded = true,
            navController = navController,
            telemetry = telemetry,
            onClickConfirm = AccountLogoutAction(hubHolder, navController),
        )
    }
}

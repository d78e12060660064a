/*
 * Like ConsentAndBackAction without the extra call. When consent is required, logged-out users
 * reach the privacy policy, first-time users reach notifications and all others reach main;
 * otherwise the back stack is popped.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

class NavigateBackOrPopAction(
    private val loginManager: LoginManager,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (loginManager.isConsentRequired) {
            if (!loginManager.isLoggedIn) NavRoutes.navigateToPrivacyPolicy(navController)
            else if (loginManager.isFirstTime) NavRoutes.navigateToNotifications(navController)
            else NavRoutes.navigateToMain(navController)
        } else navController.popBackStack()
    }
}

/*
 * While onboarding with notifications enabled, the user proceeds to notifications. All remaining
 * cases, onboarding included, navigate to the main screen.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

class ProfileBackActionTwo(
    private val loginState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        when {
            loginState.isOnboarding && loginState.notificationsEnabled -> NavRoutes.navigateToNotifications(navController)
            loginState.isOnboarding -> NavRoutes.navigateToMain(navController)
            else -> NavRoutes.navigateToMain(navController)
        }
    }
}

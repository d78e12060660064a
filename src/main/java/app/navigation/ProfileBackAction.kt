/*
 * Onboarding users with notifications enabled go on to the notifications screen. Every other case,
 * whether onboarding or not, lands on the main screen.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

class ProfileBackAction(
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

/*
 * Picks where to go after login from the loginManager flags, popping back when the user is not
 * onboarded.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.navigateToMain
import app.format.navigateToNotifications
import app.format.navigateToPrivacyPolicy
import app.login.LoginManager

internal class PopOrNavigateAction(
    private val loginManager: LoginManager,
    private val navController: NavController
): () -> Unit {
    override fun invoke() {
        if (loginManager.isOnboarded) {
            // Both conditions are needed to reach notifications. With isRegistered true and
            // notificationsEnabled false, control falls to navigateToMain instead.
            if (loginManager.isRegistered && loginManager.notificationsEnabled) {
                navController.navigateToNotifications()
            } else {
                if (loginManager.isRegistered) {
                    navController.navigateToMain()
                } else {
                    navController.navigateToPrivacyPolicy()
                }
            }
        } else {
            navController.popBackStack()
        }
    }
}

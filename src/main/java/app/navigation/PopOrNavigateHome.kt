/*
 * Post-action routing: an onboarded user is sent to main, and anyone else just pops back to the
 * previous destination.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.navigateToMain
import app.login.LoginManager

internal class PopOrNavigateHome(
    private val loginManager: LoginManager,
    private val navController: NavController
): () -> Unit {
    override fun invoke() {
        if (loginManager.isOnboarded) {
            navController.navigateToMain()
        } else {
            navController.popBackStack()
        }
    }
}

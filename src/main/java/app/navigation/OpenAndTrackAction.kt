/*
 * Login-gated click action that reads loginManager state at each call. Nothing happens while
 * isAvailable is false; otherwise a logged-in user goes to navigateToSplash(navController, true,
 * false) and a logged-out user triggers onFallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenAndTrackAction(
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
): () -> Unit {
    override fun invoke() {
        if (loginManager.isAvailable) {
            if (loginManager.isLoggedIn) {
                loginManager.api.navigateToSplash(navController, true, false)
            } else {
                onFallback()
            }
        }
    }
}

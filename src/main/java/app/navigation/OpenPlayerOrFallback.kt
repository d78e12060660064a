/*
 * Login click used by player detail. It does nothing unless loginManager.isAvailable holds. Then a
 * logged-in user goes through navigateToSplash(navController, false, false) and a logged-out user
 * invokes onFallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenPlayerOrFallback(
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
): () -> Unit {
    override fun invoke() {
        if (loginManager.isAvailable) {
            if (loginManager.isLoggedIn) {
                loginManager.api.navigateToSplash(navController, false, false)
            } else {
                onFallback()
            }
        }
    }
}

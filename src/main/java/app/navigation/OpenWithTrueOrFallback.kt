/*
 * Click action that first requires loginManager.isAvailable and does nothing otherwise. A
 * logged-in user is then sent through navigateToSplash(navController, true, false) and a
 * logged-out user falls back to onFallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenWithTrueOrFallback(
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

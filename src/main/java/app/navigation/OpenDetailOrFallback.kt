/*
 * Click action checked against loginManager on every call. If the manager is unavailable, it is a
 * no-op. If available, a logged-in user calls navigateToSplash(navController, false, false) and a
 * logged-out user runs onFallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class OpenDetailOrFallback(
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

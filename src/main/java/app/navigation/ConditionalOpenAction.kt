/*
 * Click action gated by isEnabled, which is fixed at construction. When false, nothing happens.
 * Otherwise a logged-in user reaches navigateToSplash(navController, true, false) and anyone else
 * triggers onFallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class ConditionalOpenAction(
    private val isEnabled: Boolean,
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
): () -> Unit {
    override fun invoke() {
        if (isEnabled) {
            if (loginManager.isLoggedIn) loginManager.api.navigateToSplash(navController, true, false)
            else onFallback()
        }
    }
}

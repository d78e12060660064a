/*
 * Click action whose isEnabled flag is set once at construction. When false, it does nothing. When
 * true, a logged-in user goes through navigateToSplash(navController, false, false) and a
 * logged-out user gets onFallback.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class ConditionalOpenOrFallback(
    private val isEnabled: Boolean,
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isEnabled) {
            if (loginManager.isLoggedIn) loginManager.api.navigateToSplash(navController, false, false)
            else onFallback()
        }
    }
}

/*
 * Runs a login-aware action only while LoginManager.isEnabled is true. A logged-in user goes to
 * splash through loginApi(); anyone else triggers onFallback. When login is disabled, nothing
 * happens.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalLoginFallbackAction(
    private val loginState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (loginState.isEnabled) {
            if (loginState.isLoggedIn) loginState.loginApi().navigateToSplash(navController)
            else onFallback()
        }
    }
}

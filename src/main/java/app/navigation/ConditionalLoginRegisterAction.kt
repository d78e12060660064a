/*
 * Gated by the constructor's enabled flag. A logged-in user goes to splash through
 * loginApi().navigateToSplash with a second argument of true; anyone else triggers onFallback.
 * When disabled, nothing happens.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalLoginRegisterAction(
    private val enabled: Boolean,
    private val loginState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            if (loginState.isLoggedIn) {
                loginState.loginApi().navigateToSplash(navController, true)
            } else {
                onFallback()
            }
        }
    }
}

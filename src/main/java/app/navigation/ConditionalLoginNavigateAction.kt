/*
 * Gated by the constructor's enabled flag rather than by LoginManager. A logged-in user is sent to
 * splash through loginApi(); otherwise onFallback runs. With enabled false, invoking it has no
 * effect.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalLoginNavigateAction(
    private val enabled: Boolean,
    private val loginState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            if (loginState.isLoggedIn) loginState.loginApi().navigateToSplash(navController)
            else onFallback()
        }
    }
}

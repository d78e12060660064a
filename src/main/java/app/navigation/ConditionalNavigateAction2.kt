/*
 * Invokable action: when shouldNavigate is true, a session leads to the splash route and otherwise
 * onFallback runs; when it is false, nothing happens.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalNavigateAction2(
    private val shouldNavigate: Boolean,
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
) : () -> Unit {
    override fun invoke() { if (shouldNavigate) if (loginManager.hasSession) loginManager.api.navigateToSplash(navController) else onFallback() }
}

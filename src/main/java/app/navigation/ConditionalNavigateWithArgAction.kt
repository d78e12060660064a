package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalNavigateWithArgAction(
    private val shouldNavigate: Boolean,
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
) : () -> Unit {
    /**
     * Same as ConditionalNavigateAction2, but passes true as the first splash flag. A false shouldNavigate
     * does nothing.
     */
    override fun invoke() { if (shouldNavigate) if (loginManager.hasSession) loginManager.api.navigateToSplash(navController, true) else onFallback() }
}

package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalNavigateWithArgAction(
    private val shouldNavigate: Boolean,
    private val screenState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
) : () -> Unit {
    /**
     * Same as ConditionalNavigateAction2, but passes true as the first splash flag. A false shouldNavigate
     * does nothing.
     */
    override fun invoke() { if (shouldNavigate) if (screenState.hasSession) screenState.api.navigateToSplash(navController, true) else onFallback() }
}

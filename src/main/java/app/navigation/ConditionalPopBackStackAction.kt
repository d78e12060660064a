package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalPopBackStackAction(
    private val screenState: LoginManager,
    private val navController: NavController,
    private val onBack: () -> Unit
) : () -> Unit {
    /**
     * A false isEnabled does nothing. onBack runs only when enabled and there is no session.
     */
    override fun invoke() { if (screenState.isEnabled) if (screenState.hasSession) screenState.api.navigateToSplash(navController) else onBack() }
}

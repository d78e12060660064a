package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class GuardedAuthAction(
    val enabled: Boolean,
    val session: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Like GuardedNavigationAction, but it passes true as the first splash flag. When disabled it
        // does nothing.
        if (!enabled) return
        if (session.isLoggedIn) {
            session.api.navigateToSplash(navController, true)
        } else {
            fallbackAction()
        }
    }
}

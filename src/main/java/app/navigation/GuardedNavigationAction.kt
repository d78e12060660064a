/*
 * Login-gated click: it does nothing when disabled, goes to splash through the session's api when
 * logged in, and otherwise runs fallbackAction.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class GuardedNavigationAction(
    val enabled: Boolean,
    val session: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return
        if (session.isLoggedIn) {
            session.api.navigateToSplash(navController)
        } else {
            fallbackAction()
        }
    }
}

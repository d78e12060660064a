/*
 * Gated callback: if enabled, a logged-in session navigates to splash through its API; otherwise
 * onDenied runs.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalNavigateWithSessionAction(
    private val enabled: Boolean,
    private val session: LoginManager,
    private val navController: NavController,
    private val onDenied: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A disabled instance ignores every invocation, including the denial path.
        if (enabled) {
            if (session.loggedIn) {
                session.api.navigateToSplash(navController)
            } else {
                onDenied()
            }
        }
    }
}

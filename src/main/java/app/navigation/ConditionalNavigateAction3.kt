/*
 * Click callback that sends a logged-in user to splash through the login API and runs onDenied
 * otherwise.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConditionalNavigateAction3(
    private val enabled: Boolean,
    private val session: LoginManager,
    private val navController: NavController,
    private val onDenied: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // When enabled is false, the call does nothing at all.
        if (enabled) {
            if (session.loggedIn) {
                session.api.navigateToSplash(navController)
            } else {
                onDenied()
            }
        }
    }
}

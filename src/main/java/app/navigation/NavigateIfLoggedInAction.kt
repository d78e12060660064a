/*
 * Back callback gated on finished setup: logged-in users go to splash with a true flag, and
 * everyone else gets onDenied.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class NavigateIfLoggedInAction(
    private val session: LoginManager,
    private val navController: NavController,
    private val onDenied: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Before setup completes, invoking this does nothing.
        if (session.isSetupComplete) {
            if (session.loggedIn) {
                session.api.navigateToSplash(navController, true)
            } else {
                onDenied()
            }
        }
    }
}

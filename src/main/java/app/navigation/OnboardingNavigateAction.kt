/*
 * A no-argument action that opens the register route only when the login manager's api reports a
 * logged-in user. Otherwise the call does nothing.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class OnboardingNavigateAction(
    private val consentHolder: LoginManager,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        val loginManager = consentHolder
        if (loginManager.api.isLoggedIn()) {
            loginManager.api.navigateToRegister(navController)
        }
    }
}

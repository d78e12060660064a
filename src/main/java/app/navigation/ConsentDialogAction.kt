/*
 * A no-argument action that opens the welcome route through the login manager's api. It reads the
 * manager's language and welcome flags at each call.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConsentDialogAction(
    private val consentHolder: LoginManager,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        val loginManager = consentHolder
        loginManager.api.navigateToWelcome(
            navController,
            loginManager.showLanguage,
            loginManager.showWelcome
        )
    }
}

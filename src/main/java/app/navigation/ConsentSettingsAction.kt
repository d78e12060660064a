/*
 * A no-argument action that, when invoked, opens the language route through the login manager's
 * api using its current language flag.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConsentSettingsAction(
    private val consentHolder: LoginManager,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        val loginManager = consentHolder
        loginManager.api.navigateToLanguage(navController, loginManager.showLanguage)
    }
}

/*
 * A no-argument action that opens the language route through the login manager's api. It reads the
 * language flag at each call.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ConsentPreferencesAction(
    private val consentHolder: LoginManager,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        val loginManager = consentHolder
        loginManager.api.navigateToLanguage(navController, loginManager.showLanguage)
    }
}

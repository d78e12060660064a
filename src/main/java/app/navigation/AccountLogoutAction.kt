/*
 * No-argument callback that sends the user home through the login manager's API, using the held
 * navigation controller.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

internal class AccountLogoutAction(
    private val loginManager: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        loginManager.api().navigateToHome(navController)
    }
}

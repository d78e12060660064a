/*
 * Gets the account navigator from the login manager and lets it navigate with the given nav
 * controller on select.
 */
package ui.more

import androidx.navigation.NavController
import app.login.LoginManager

internal class NavigateViaHostOnSelect(
    private val navigator: LoginManager,
    private val navController: NavController
) {
    operator fun invoke() = navigator.accountNavigator().navigateTo(navController)
}

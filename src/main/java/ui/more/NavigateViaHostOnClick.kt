/*
 * Gets the account navigator from the login manager and lets it navigate with the given nav
 * controller.
 */
package ui.more

import androidx.navigation.NavController
import app.login.LoginManager

internal class NavigateViaHostOnClick(
    private val navigator: LoginManager,
    private val navController: NavController
) {
    operator fun invoke() = navigator.accountNavigator().navigateTo(navController)
}

/*
 * Navigates to the welcome screen through the login handler, but only when isNavigationEnabled is
 * true. The call is the same whether or not isLoginFlow is set.
 */
package app.maker.ui

import androidx.navigation.NavHostController
import app.login.LoginManager

class NavigateIfEnabledAction(private val navState: LoginManager, private val navController: NavHostController):() -> Unit {
    override fun invoke() {
        if(navState.isNavigationEnabled) {
            if(navState.isLoginFlow) {
                navState.loginHandler().navigateToWelcome(navController)
            } else {
                navState.loginHandler().navigateToWelcome(navController)
            }
        }
    }
}

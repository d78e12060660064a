/*
 * Works like the plain navigate action, but passes true as navigateToWelcome's second argument in
 * both branches. Nothing happens when navigation is disabled.
 */
package app.maker.ui

import androidx.navigation.NavHostController
import app.login.LoginManager

class NavigateIfEnabledWithFlagAction(private val navState: LoginManager, private val navController: NavHostController):() -> Unit {
    override fun invoke() {
        if(navState.isNavigationEnabled) {
            if(navState.isLoginFlow) {
                navState.loginHandler().navigateToWelcome(navController, true)
            } else {
                navState.loginHandler().navigateToWelcome(navController, true)
            }
        }
    }
}

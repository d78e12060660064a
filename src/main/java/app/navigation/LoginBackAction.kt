/*
 * Back handling for login. An onboarding user is sent to the onboarding screen; anyone else pops a
 * single back-stack entry.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

// ---- Login composable ----

class LoginBackAction(
    private val loginState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (loginState.isOnboarding) NavRoutes.navigateToOnBoarding(navController)
        else navController.popBackStack()
    }
}

/*
 * Click action that asks the LoginManager's api to navigate to onboarding with the held
 * NavController.
 */
package app.navigation

import androidx.navigation.NavController
import app.login.LoginManager

class ProfileNavigateAction(
    val profileHolder: LoginManager,
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        profileHolder.api.navigateToOnboarding(navController)
    }
}

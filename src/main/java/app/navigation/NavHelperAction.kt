/*
 * Click action that sends the NavController to onboarding through NavRoutes.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class NavHelperAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        NavRoutes.navigateToOnBoarding(navController)
    }
}

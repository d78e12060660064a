/*
 * Builds a no-argument callback. If loginManager.returnsToMain is set, it opens notifications or
 * main depending on opensNotifications. Otherwise it pops one back-stack entry.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

fun BackOrExitAction(loginManager: LoginManager, navController: NavController): () -> Unit = object : () -> Unit {
    override fun invoke() {
        var it: Boolean = loginManager.returnsToMain
        if (it) {
            if (loginManager.opensNotifications) {
                NavRoutes.navigateToNotifications(navController)
            } else {
                NavRoutes.navigateToMain(navController)
            }
        } else {
            navController.popBackStack()
        }
    }
}

package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes
import app.login.LoginManager

/**
 * When returnsToMain is set, opensNotifications picks notifications over main. Otherwise this only
 * pops one back-stack entry.
 */
fun BackOrExitAction(state: LoginManager, navController: NavController): () -> Unit = object : () -> Unit {
    override fun invoke() {
        var it: Boolean = state.returnsToMain
        if (it) {
            if (state.opensNotifications) {
                NavRoutes.navigateToNotifications(navController)
            } else {
                NavRoutes.navigateToMain(navController)
            }
        } else {
            navController.popBackStack()
        }
    }
}

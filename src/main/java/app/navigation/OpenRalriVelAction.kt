/*
 * Callback that goes to the main route through NavRoutes.navigateToMain.
 */
package app.navigation

import androidx.navigation.NavController
import app.format.NavRoutes

class OpenRalriVelAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        NavRoutes.navigateToMain(navController)
    }
}

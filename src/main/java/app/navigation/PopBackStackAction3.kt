/*
 * Callback that pops the top entry off the navigation back stack, holding only the controller.
 */
package app.navigation

import androidx.navigation.NavController

// ---- News Detail composable ----

class PopBackStackAction3(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

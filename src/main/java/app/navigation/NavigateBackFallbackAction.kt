/*
 * Pops the controller's back stack once per call and discards whether anything was popped.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateBackFallbackAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}

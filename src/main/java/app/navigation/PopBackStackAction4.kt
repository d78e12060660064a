/*
 * Back callback that pops the top entry off the nav controller's stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction4(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

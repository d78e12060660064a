/*
 * Callback that pops one entry off the back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackActionFour(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

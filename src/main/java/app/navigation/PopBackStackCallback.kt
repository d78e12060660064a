/*
 * Action that pops one entry from the held controller's back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackCallback(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}

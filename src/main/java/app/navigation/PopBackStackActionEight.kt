/*
 * Callback that pops the single top entry from the controller's back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackActionEight(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

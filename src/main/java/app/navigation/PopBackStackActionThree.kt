/*
 * Callback that pops the single top entry from the back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackActionThree(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

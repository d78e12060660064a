/*
 * Callback that pops the current top entry from the back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackActionSeven(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

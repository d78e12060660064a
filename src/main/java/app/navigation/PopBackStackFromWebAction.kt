/*
 * Pops a single back-stack entry when invoked, with no route or options.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackFromWebAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

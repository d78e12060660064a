/*
 * Action that pops a single entry off the NavController's back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction5(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * A no-argument function object that pops the given NavController's back stack, discarding the
 * returned result.
 */
package app.comparator.ui

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}

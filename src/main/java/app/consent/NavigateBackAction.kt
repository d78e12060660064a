/*
 * A callback that pops the top destination off the given controller's back stack.
 */
package app.consent

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}

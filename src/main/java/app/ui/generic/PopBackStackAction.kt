/*
 * A no-argument action that pops the top destination off the NavController's back stack.
 */
package app.ui.generic

import androidx.navigation.NavController

internal class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

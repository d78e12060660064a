/*
 * A no-argument action that pops the top destination off the controller's back stack.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateBackAction2(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
